/*
 * Base dialog fragment that injects its dependencies, may finish the host activity at creation,
 * and ties two session watchers to the view lifecycle. onViewCreated builds the view in a fixed
 * order and creates a resume-session watcher and a timeout watcher, registering the timeout
 * watcher with the host activity. onResume attaches both watchers and onPause detaches them. When
 * the registry calls onRefresh, the login host starts with the resume flag taken from
 * isSessionResumable, and a declined resume sends the user to the logged-in host instead.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.app.ActivityOptions
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.injection.Injector
import app.presenter.BaseView
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.LoggedInHostActivity
import com.elrifen.ezreceipts.a_framework.ui.LoginHostActivity
import app.ui.RefreshListener
import app.ui.RefreshRegistry as UserInteractionObservable
import com.elrifen.ezreceipts.a_framework.ui.resume_session.ResumeSessionUi
import com.elrifen.ezreceipts.a_framework.ui.session_timeout.SessionTimeoutUi
import javax.inject.Inject
import logging.LoggerFactory
import logging.Logger
import server.AppStateRepository
import resume.ResumeSessionUseCase

abstract class BaseDialogFragment : DialogFragment(), BaseView, ResumeSessionUi.NotDesiredListener, RefreshListener {
    /**
     * The logger is keyed by the runtime class, so each subclass logs under its own name.
     */
    private val logger: Logger = LoggerFactory.getInstance().getLogger(this::class.java)

    /**
     * Both watchers are recreated on every onViewCreated and stay non-null after onDestroyView
     * until the next view replaces them.
     */
    private var resumeSessionUi: ResumeSessionUi? = null
    private var sessionTimeoutUi: SessionTimeoutUi? = null

    @Inject
    lateinit var resumeSessionUseCase: ResumeSessionUseCase

    @Inject
    lateinit var appStateRepository: AppStateRepository

    protected abstract fun setUpViews(view: View)

    protected abstract fun releaseViews()

    protected abstract fun initViews()

    protected open fun checkView(view: View) {}

    /**
     * Read when the watchers are built and again on refresh; a subclass returning false makes the
     * login screen start with resume disabled.
     */
    protected open val isSessionResumable: Boolean
        get() = true

    open fun onRestoreBundle(b: Bundle?) {}

    override fun onUserActivity() {
        super.onUserActivity()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        logger.log("${this::class.java.simpleName} onConfigurationChanged()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.log("${this::class.java.simpleName} onCreate()")

        // Must run before appStateRepository is read below, because reading a lateinit field
        // earlier throws UninitializedPropertyAccessException.
        Injector.inject(this)

        if (appStateRepository.shouldFinishActivity()) {
            requireActivity().finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.log("${this::class.java.simpleName} onDestroy()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detachSessionWatchers()
        releaseViews()
    }

    override fun onPause() {
        super.onPause()
        logger.log("${this::class.java.simpleName} onPause()")
        sessionTimeoutUi?.detach()
        resumeSessionUi?.detach()
    }

    override fun onResume() {
        super.onResume()
        logger.log("${this::class.java.simpleName} onResume()")
        sessionTimeoutUi?.attach(requireContext(), this)
        resumeSessionUi?.attach(requireContext(), this)
    }

    override fun onStart() {
        super.onStart()
        logger.log("${this::class.java.simpleName} onStart()")
    }

    override fun onStop() {
        super.onStop()
        logger.log("${this::class.java.simpleName} onStop()")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state is applied first so the later steps can use it, and the watchers exist
        // before the subclass sets up its views.
        onRestoreBundle(savedInstanceState)
        checkView(view)
        setUpSessionWatchers()
        initViews()
        setUpViews(view)
    }

    /**
     * Builds fresh watchers for this view and registers the timeout watcher with the host
     * activity, which must implement the refresh registry or the cast throws ClassCastException.
     */
    private fun setUpSessionWatchers() {
        resumeSessionUi = ResumeSessionUi(isSessionResumable)
        sessionTimeoutUi = SessionTimeoutUi()

        (requireActivity() as UserInteractionObservable).addRefreshable(sessionTimeoutUi!!)
    }

    /**
     * Undoes the registration made in setUpSessionWatchers; onDestroyView calls it before
     * releaseViews.
     */
    private fun detachSessionWatchers() {
        (requireActivity() as UserInteractionObservable).removeRefreshable(sessionTimeoutUi)
    }

    /**
     * Logged as an inactivity timeout; passes isSessionResumable on to the login launch.
     */
    override fun onRefresh() {
        requireActivity().overridePendingTransition(R.anim.transition_enter, R.anim.transition_exit)
        logger.log("starting login screen due to inactivity")
        startLoginScreen(isSessionResumable)

    }

    private fun startLoginScreen(resumeSessionIsDesired: Boolean) {
        // Set before the intent is sent, so the use case already holds the flag when the login
        // host starts.
        resumeSessionUseCase.setResumeEnabled(resumeSessionIsDesired)

        val intent = Intent(context, LoginHostActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing login host in the task is brought forward and
        // the activities above it are finished.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.putExtra("isFromLoggedIn", true)
        val transitionAnimation = ActivityOptions.makeCustomAnimation(
            context,
            R.anim.transition_enter,
            R.anim.transition_exit
        )

        requireActivity().startActivity(intent, transitionAnimation.toBundle())
    }

    /**
     * Called through the resume-session watcher, which was attached with this fragment as its
     * listener.
     */
    override fun onResumeSessionNotDesired() {
        launchLoggedInHost()
    }

    protected fun launchLoggedInHost() {
        val intent = Intent(context, LoggedInHostActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val transitionAnimation = ActivityOptions.makeCustomAnimation(
            context,
            R.anim.transition_enter,
            R.anim.transition_exit
        )

        requireActivity().startActivity(intent, transitionAnimation.toBundle())
    }
}
