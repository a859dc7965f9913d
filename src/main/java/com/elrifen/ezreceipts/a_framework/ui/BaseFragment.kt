/*
 * Base screen that nests each subclass's view binding inside a shared chrome layout with a header,
 * runs injection and device checks during creation, and wires session timeout, session resume and
 * chat login observation to the resume and pause callbacks. Creation runs in a fixed order:
 * onCreate injects dependencies, onCreateView builds the chrome and content bindings, and
 * onViewCreated calls the subclass hooks onViewSetup, onViewInitialized, setupViews and
 * onViewReady, with session UI setup and header button setup between them. Bindings live only
 * until onDestroyView, which calls releaseViews first. Subclasses supply layoutResId,
 * bindingInflater and analyticsScreenName, and get helpers for navigation, dialogs, browser links
 * and the keyboard.
 */
package com.elrifen.ezreceipts.a_framework.ui

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsProvider
import app.databinding.FragmentBaseBinding
import app.dialog.DialogOptions
import app.format.AccessibilityText
import app.format.DateFormatter
import app.format.UiHelper
import app.injection.Injector
import logging.Logger
import logging.LoggerFactory
import app.presenter.BaseView
import resume.ResumeSessionUseCase
import app.security.CrashReporter
import session.SessionUseCase
import app.ui.RefreshListener
import app.ui.RefreshRegistry as UserInteractionObservable
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.intercom.IntercomChatComponent
import com.elrifen.ezreceipts.a_framework.ui.connectivity.ConnectivityController
import com.elrifen.ezreceipts.a_framework.ui.dialog.DialogCreator
import com.elrifen.ezreceipts.a_framework.ui.login.LoadingFragment
import com.elrifen.ezreceipts.a_framework.ui.resume_session.ResumeSessionUi
import com.elrifen.ezreceipts.a_framework.ui.session_timeout.SessionTimeoutUi
import com.elrifen.ezreceipts.bean.xml.BaseTransaction
import com.elrifen.ezreceipts.ui.activity.ClaimDetailsActivity
import com.elrifen.ezreceipts.ui.activity.ClaimsAndActivity
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import notifications.NotificationMessage
import server.AppStateRepository
import javax.inject.Inject
import java.util.ArrayList
import java.util.EmptyStackException

abstract class BaseFragment<VB : ViewBinding> : Fragment(), BaseView, ResumeSessionUi.NotDesiredListener, RefreshListener,
    ConnectivityController.ConnectionListener {

    /**
     * Content binding made by bindingInflater in onCreateView and set back to null in
     * onDestroyView, so the fragment does not keep the view tree after it is destroyed.
     */
    private var bindingOrNull: VB? = null

    /**
     * Only meaningful between onCreateView and onDestroyView; outside that window there is no
     * content binding behind it.
     */
    protected val binding: VB
        get() = bindingOrNull as VB
    private var layoutBinding: FragmentBaseBinding? = null

    /**
     * Returns the same object as binding.
     */
    protected val viewBinding: VB
        get() = binding as VB

    /**
     * Chrome binding holding the header and content container; the !! throws NullPointerException
     * before onCreateView or after onDestroyView.
     */
    protected val layoutBindingUi: FragmentBaseBinding
        get() = layoutBinding!!

    /**
     * Assigned in onViewCreated from the chrome binding, so it is usable only from onViewCreated
     * onward.
     */
    protected lateinit var headerLayout: HeaderLinearLayout
    /**
     * Found in onCreateView, so this fragment must be hosted by a NavHostFragment.
     */
    protected lateinit var navController: NavController
    /**
     * Both session UIs are rebuilt for each view in initSessionUis, attached in onResume and
     * detached in onPause.
     */
    private var resumeSessionUi: ResumeSessionUi? = null
    private var sessionTimeoutUi: SessionTimeoutUi? = null
    /**
     * Created anew in each onResume while a session is active and removed from the chat login
     * state in onPause.
     */
    private var lifecycleObserver: Observer<Boolean>? = null

    /**
     * Injected fields are filled by Injector.inject inside runIntegrityCheck during onCreate, so
     * they must not be used before onCreate.
     */
    @Inject
    lateinit var dialogCreator: DialogCreator

    @Inject
    lateinit var intercomChatComponent: IntercomChatComponent

    @Inject
    lateinit var sessionUseCase: SessionUseCase

    @Inject
    lateinit var appStateRepository: AppStateRepository

    @Inject
    lateinit var resumeSessionUseCase: ResumeSessionUseCase

    @Inject
    lateinit var analyticsProvider: AnalyticsProvider

    /**
     * Keyed on the runtime subclass, so log lines carry the concrete screen's class.
     */
    @JvmField
    protected var logger: Logger = LoggerFactory.getInstance().getLogger(javaClass)

    /**
     * Called from onViewCreated after the session UIs are built and before the header right button
     * is set up.
     */
    protected abstract fun setupViews()

    /**
     * Last hook in onViewCreated, after header and session setup are done.
     */
    protected abstract fun onViewReady(view: View)

    /**
     * Called in onDestroyView before the bindings are nulled, so subclasses can still reach
     * binding here.
     */
    protected abstract fun releaseViews()

    /**
     * Builds a new listener on each access; dismissing the dialog logs the session out and opens
     * the login screen.
     */
    protected val onMaintenanceModeDismissListener: DialogOptions
        get() = object : DialogOptions {
            override fun onDismiss(dialog: DialogInterface) {
                logoutOnInactivity()
            }
        }

    /** The callers' name for [onMaintenanceModeDismissListener]. */
    protected val maintenanceDismissListener: DialogOptions
        get() = onMaintenanceModeDismissListener

    /** Told by the ConnectivityController when the network returns; screens that reload override it. */
    override fun onConnectionRestored() {}

    /**
     * A null list returns an empty builder. A blank line is inserted only when the builder already
     * has text, so the result never starts with a separator. Example: messages ("A","x") and
     * ("","y") give "A\n\nx\n\ny" with A in bold, because the empty title is skipped.
     */
    protected fun buildMessageText(messages: ArrayList<NotificationMessage>?): SpannableStringBuilder {
        val b = SpannableStringBuilder()
        if (messages == null) {
            return b
        }

        for (msg in messages) {
            val title = msg.title
            if (!TextUtils.isEmpty(title)) {
                if (!TextUtils.isEmpty(b)) {
                    b.append("\n\n")
                }

                val s: SpannableString = SpannableString(title)
                // The bold span covers the whole title, and its flags are 0.
                s.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, 0)
                b.append(s)
            }
            val value = msg.body
            if (!TextUtils.isEmpty(value)) {
                if (!TextUtils.isEmpty(b)) {
                    b.append("\n\n")
                }

                b.append(value)
            }
        }
        return b
    }

    /**
     * Sends the user to the launcher; if no home activity resolves, the exception is logged
     * instead of crashing the screen.
     */
    protected fun goHome() {
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(startMain)
        } catch (e: ActivityNotFoundException) {
            logger.error(e, true)
        }
    }

    /**
     * Null text, or text that fails the web URL pattern, is ignored silently. If no app can open
     * the Custom Tab, an info dialog is shown instead.
     */
    protected fun openUrlInBrowser(url: String?) {
        if (url == null) {
            return
        }
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            return
        }
        try {
            CustomTabsIntent.Builder()
                .build().launchUrl(requireContext(), Uri.parse(url))
        } catch (anfe: ActivityNotFoundException) {
            dialogCreator.showInfoDialog(activity, null, getString(R.string.circuit_breaker_browser_button), null, null)
        }
    }

    fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Nothing happens when no view in the activity has focus, because the window token comes
        // from the focused view.
        val view = requireActivity().currentFocus
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun hideKeyboardForView(nonNullView: View) {
        val inputManager = nonNullView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(nonNullView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Drives both the chat setup in onResume and the header right button, so overriding it changes
     * both.
     */
    protected open fun isSessionActive(): Boolean {
        return sessionUseCase.isSessionActive()
    }

    /**
     * When true, onCreate attaches a ConnectivityController to this fragment's lifecycle.
     */
    protected open fun isConnectivityMonitored(): Boolean {
        return true
    }

    /**
     * Passed to ResumeSessionUi when it is created and to startLoginScreen from onRefresh and
     * logoutOnInactivity.
     */
    protected open fun shouldClearTaskOnLogout(): Boolean = false

    /**
     * First hook in onViewCreated and the only one that receives the saved state bundle.
     */
    open fun onViewSetup(savedInstanceState: Bundle?) {}

    /** Navigates with [actionId] only while the current destination is [expectedDestinationId]. */
    protected fun navigateIfCurrent(expectedDestinationId: Int, actionId: Int) {
        // The navigate call runs only when the current destination matches, so a repeated tap
        // after navigation has moved on does nothing instead of making NavController reject an
        // action that is invalid from the new destination.
        if (navController.currentDestination?.id == expectedDestinationId) {
            navController.navigate(actionId)
        }
    }

    /** Args-carrying variant of [navigateIfCurrent]. */
    protected fun navigateIfCurrentWithArgs(expectedDestinationId: Int, actionId: Int, args: Bundle?) {
        if (navController.currentDestination?.id == expectedDestinationId) {
            navController.navigate(actionId, args)
        }
    }

    /**
     * With clearTask, the intent's flags are replaced by FLAG_ACTIVITY_CLEAR_TOP; without it, no
     * flags are set. Forward animations are always used.
     */
    protected fun navigateTo(
        activityClass: Class<*>?,
        bundle: Bundle? = null,
        clearTask: Boolean = false
    ) {
        val intent = Intent(context, activityClass)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (clearTask) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val options = ActivityOptions.makeCustomAnimation(
            context,
            R.anim.forward_enter,
            R.anim.forward_exit
        )
        requireActivity().startActivity(intent, options.toBundle())
    }

    protected fun openClaimsAndActivity() {
        val intent = Intent(context, ClaimsAndActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val options = ActivityOptions.makeCustomAnimation(
            context,
            R.anim.forward_enter,
            R.anim.forward_exit
        )
        requireActivity().startActivity(intent, options.toBundle())
    }

    protected fun openClaimDetails(transaction: BaseTransaction?) {
        val intent = Intent(context, ClaimDetailsActivity::class.java)
        // The transaction is stored under the "transaction" extra key.
        intent.putExtra("transaction", transaction)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val options = ActivityOptions.makeCustomAnimation(
            context,
            R.anim.forward_enter,
            R.anim.forward_exit
        )
        requireActivity().startActivity(intent, options.toBundle())
    }

    /**
     * Declining to resume a session returns to the logged-in host with back animations.
     */
    override fun onResumeSessionNotDesired() {
        navigateToLoggedInHost()
    }

    protected fun navigateToLoggedInHost() {
        navigateToLoggedInHostAnimated(animateIn = false)
    }

    /**
     * animateIn true uses the forward enter and exit animations; false uses the back pair.
     */
    protected fun navigateToLoggedInHostAnimated(animateIn: Boolean) {
        val intent = Intent(context, LoggedInHostActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val options = ActivityOptions.makeCustomAnimation(
            context,
            if (animateIn) R.anim.forward_enter else R.anim.back_enter,
            if (animateIn) R.anim.forward_exit else R.anim.back_exit
        )
        requireActivity().startActivity(intent, options.toBundle())
    }

    /**
     * Opens the installed app when the package has a launch intent; otherwise it falls back to
     * openUrlInBrowser, so a null or non-URL fallback does nothing.
     */
    protected fun launchExternalApp(packageName: String, streamingAppStoreUrl: String?) {
        val packageManager = requireActivity().packageManager
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)

        if (launchIntent != null) {
            startActivity(launchIntent)
        } else {
            openUrlInBrowser(streamingAppStoreUrl)
        }
    }

    protected fun overrideActivityTransition(pushIn: Boolean) {
        requireActivity().overridePendingTransition(
            if (pushIn) R.anim.forward_enter else R.anim.back_enter,
            if (pushIn) R.anim.forward_exit else R.anim.back_exit
        )
    }

    /**
     * The positive button runs onSettingsOpened before opening this app's details settings in a
     * new task. The other button runs onPermissionDenied. The dialog is dismissed in both cases.
     */
    fun showSettingsPermissionDialog(onSettingsOpened: () -> Unit, onPermissionDenied: () -> Unit) {
        dialogCreator.showTwoButtonDialog(
            requireContext(),
            getString(R.string.bump_service_enter_contacts_required_header),
            java.lang.String.format(
                getString(R.string.bump_service_contact_customer_service_to_correct_message),
                getString(R.string.leave_bump_and_schedule_call_title)
            ),
            getString(R.string.settings),
            getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    onSettingsOpened.invoke()
                    val settingsIntent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(settingsIntent)
                } else {
                    onPermissionDenied.invoke()
                }
                dialog.dismiss()
            }
        )
    }

    /**
     * The server help text is formatted with the URL. Only the positive button acts, by opening
     * that URL; no dismiss listener is passed.
     */
    protected fun showRetryDialog(urlString: String?) {
        dialogCreator.showTwoButtonDialogWithDismiss(
            requireContext(),
            getString(R.string.generic_error_header),
            String.format(getString(R.string.issue_with_server_help_text), urlString),
            getString(R.string.try_again),
            getString(R.string.cancel),
            { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    openUrlInBrowser(urlString)
                }
            },
            null
        )
    }

    protected fun showAppDialog(titleText: String?, bodyText: String?, clickListener: DialogInterface.OnClickListener?, dismissListener: DialogInterface.OnDismissListener?) {
        // check for specific app
        val intent = requireContext().packageManager.getLaunchIntentForPackage("com.healthequity.healthequitymobile")
        // The accept button label depends on whether the fixed package has a launch intent: if it
        // has none, the store label is used; otherwise the update label is used.
        val acceptButtonTxtId = if (intent == null) R.string.go_to_playstore else R.string.app_update_popup_button

        dialogCreator.showTwoButtonDialogWithDismiss(
            requireContext(),
            titleText,
            bodyText,
            getString(acceptButtonTxtId),
            getString(R.string.cancel),
            clickListener,
            dismissListener
        )
    }

    protected fun toggleLoadingDialog(visible: Boolean) {
        if (visible) {
            dialogCreator.showLoading(requireContext())
        } else {
            dialogCreator.hideLoading()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        logger.log(javaClass.simpleName + " onConfigurationChanged()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.log(javaClass.simpleName + " onCreate()")
        // Writes a companion flag shared by all fragments, refreshed on every onCreate; onPause
        // and onStart read it.
        crashTestEnabled = UiHelper().isCompromised

        // Must run before appStateRepository is used below, because injection happens inside it.
        runIntegrityCheck()

        // When a restart is required, every screen except LoadingFragment finishes its activity
        // and skips the connectivity and secure-window setup.
        if (this !is LoadingFragment && appStateRepository.isRestartRequired()) {
            requireActivity().finish()
        } else {
            if (isConnectivityMonitored()) {
                ConnectivityController(context).observeLifecycle(this)
            }

            // FLAG_SECURE keeps the window out of screenshots and non-secure displays whenever the
            // resource disables screenshots.
            if (!resources.getBoolean(R.bool.screenshots_allowed)) {
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
        // Set on every onCreate, whichever branch ran above.
        strictModeEnabled = DateFormatter().isEnabled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val chrome = inflater.inflate(R.layout.fragment_base, container, false)
        val contentFrame = chrome.findViewById<ViewGroup>(R.id.content_container)
        inflater.inflate(layoutResId, contentFrame)
        // The returned view is this binding's root, and the content binding is inflated into its
        // contentContainer.
        layoutBinding = FragmentBaseBinding.inflate(inflater, container, false)
        // attachToParent is true, so the content view becomes a child of the chrome's content
        // container.
        bindingOrNull = bindingInflater.invoke(inflater, layoutBindingUi.contentContainer, true)
        navController = NavHostFragment.findNavController(this)

        return layoutBindingUi.root
    }

    /**
     * Layout resource inflated into the content_container of the chrome layout.
     */
    protected abstract val layoutResId: Int

    override fun onDestroy() {
        super.onDestroy()
        logger.log(javaClass.simpleName + " onDestroy()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dialogs and the loading indicator are cleared before the views go away.
        dialogCreator.dismissDialogs()
        dialogCreator.hideLoading()

        // Undoes the registration from initSessionUis, so the activity's refresh registry does not
        // keep a timeout UI for a destroyed view.
        unregisterSessionTimeout()

        releaseViews()
        bindingOrNull = null
        layoutBinding = null
    }

    private fun unregisterSessionTimeout() {
        (requireActivity() as UserInteractionObservable).removeRefreshable(sessionTimeoutUi)
    }

    override fun onPause() {
        // Throws on a random subset of calls while the flag is set.
        if (crashTestEnabled) {
            // Throws before super.onPause when the millisecond clock mod 3 is 0 or 1. For example,
            // 1000 gives 1 and 1002 gives 0, so both throw, while 1001 gives 2 and continues. The
            // thrown exception has an empty stack trace.
            val criticalTimingWindow = System.currentTimeMillis() % 3L
            if (criticalTimingWindow < 2) {
                val error = EmptyStackException()
                error.stackTrace = emptyArray()
                throw error
            }
        }
        super.onPause()
        logger.log(javaClass.simpleName + " onPause()")

        // Mirrors onResume: both session UIs are detached and the chat login observer is removed,
        // so observers do not pile up across resumes.
        sessionTimeoutUi?.detach()
        resumeSessionUi?.detach()

        lifecycleObserver?.let {
            intercomChatComponent.loginState.removeObserver(it)
        }
    }

    override fun onResume() {
        super.onResume()
        logger.log(javaClass.simpleName + " onResume()")

        val activityClass: Class<*> = requireActivity().javaClass
        // Each resume reports the host activity's simple class name together with the subclass's
        // screen name.
        analyticsProvider.trackScreen(activityClass.simpleName, analyticsScreenName)
        sessionTimeoutUi?.attach(requireContext(), this)
        resumeSessionUi?.attach(requireContext(), this)

        if (isSessionActive()) {
            intercomChatComponent.setActivity(requireActivity())
            intercomChatComponent.observeLifecycle(requireActivity())
            // A true login state is taken as inactivity and opens the login screen without
            // changing the resume setting to true.
            lifecycleObserver = Observer<Boolean> { isInactive ->
                if (isInactive) startLoginScreen(false)
            }
            // Observes with the activity as lifecycle owner; the explicit removal in onPause stops
            // the fragment from reacting while paused.
            intercomChatComponent.loginState.observe(
                requireActivity(),
                lifecycleObserver!!
            )
        }
    }

    /**
     * Reported to analytics on every onResume.
     */
    protected abstract val analyticsScreenName: String

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        logger.log(javaClass.simpleName + " onSaveInstanceState()")

        // Save view state if it exists; log if missing.
        if (getStateOrNull() != null) {
            outState.putSerializable(VIEW_STATE_KEY, getStateOrNull())
        } else {
            logger.log(javaClass.simpleName + " onSaveInstanceState() called with null viewState")
        }
    }

    override fun onStart() {
        // Throws on a random subset of calls while the flag is set.
        if (crashTestEnabled) {
            // Same check as in onPause: clock values whose mod 3 is 0 or 1 throw before
            // super.onStart. For example, 2001 gives 0 and throws.
            val criticalTimingWindow = System.currentTimeMillis() % 3L
            if (criticalTimingWindow < 2) {
                val error = ArrayIndexOutOfBoundsException()
                error.stackTrace = emptyArray()
                throw error
            }
        }
        super.onStart()
        logger.log(javaClass.simpleName + " onStart()")
    }

    override fun onStop() {
        super.onStop()
        logger.log(javaClass.simpleName + " onStop()")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the hooks below, since setupRightButton and subclasses use headerLayout.
        headerLayout = layoutBindingUi.headerLayout
        onViewSetup(savedInstanceState)
        onViewInitialized(view)
        // Session UIs are built before setupViews, so subclass setup runs with the timeout UI
        // already registered.
        initSessionUis()
        setupViews()
        setupRightButton()
        onViewReady(view)
    }

    protected open fun onViewInitialized(view: View) {}

    private fun initSessionUis() {
        // The resume UI receives the subclass's clear-task choice; the timeout UI is registered
        // with the activity's refresh registry and removed again in onDestroyView.
        resumeSessionUi = ResumeSessionUi(shouldClearTaskOnLogout())
        sessionTimeoutUi = SessionTimeoutUi()
        (requireActivity() as UserInteractionObservable).addRefreshable(sessionTimeoutUi!!)
    }

    private fun setupRightButton() {
        // With an active session the right button shows the chat icon, in-app messages are enabled
        // and a tap calls stopPresenter on the chat component; otherwise the button is hidden.
        if (isSessionActive()) {
            headerLayout.setRightButtonMode(HeaderLinearLayout.BtnMode.ICON)
            headerLayout.setRightBtnContentDescription(AccessibilityText.accessibilityText(getString(R.string.right_button_chat_with_us)))
            intercomChatComponent.showInAppMessages()
            headerLayout.getRightTv().setOnClickListener { intercomChatComponent.stopPresenter() }
        } else {
            headerLayout.setRightButtonMode(HeaderLinearLayout.BtnMode.GONE)
        }
    }

    /**
     * Called through RefreshListener. Unlike logoutOnInactivity it does not call
     * sessionUseCase.logout; it sets back animations and opens the login screen.
     */
    override fun onRefresh() {
        requireActivity().overridePendingTransition(R.anim.back_enter, R.anim.back_exit)

        logger.log("starting login screen due to inactivity")

        startLoginScreen(shouldClearTaskOnLogout())
    }

    private fun logoutOnInactivity() {
        // The session is ended before the login screen opens.
        sessionUseCase.logout()

        logger.log("starting login screen due to inactivity")

        startLoginScreen(shouldClearTaskOnLogout())
    }

    protected fun startLoginScreen(clearTask: Boolean) {
        // clearTask only sets the resume flag here; the intent always uses FLAG_ACTIVITY_CLEAR_TOP
        // and marks isFromLoggedIn as true.
        resumeSessionUseCase.setResumeEnabled(clearTask)
        val intent = Intent(context, LoginHostActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("isFromLoggedIn", true)
        val options = ActivityOptions.makeCustomAnimation(
            context,
            R.anim.back_enter,
            R.anim.back_exit
        )
        requireActivity().startActivity(intent, options.toBundle())
    }

    fun showKeyboardFor(focusedView: View): Boolean {
        val inputMethodManager = focusedView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Returns the input method manager's answer, which scheduleFocusCheck uses to decide
        // whether to retry.
        return inputMethodManager.showSoftInput(focusedView, 0)
    }

    fun onViewFocused(focusedView: View) {
        scheduleFocusCheck(focusedView, true)
    }

    /**
     * After 50 ms it tries to show the keyboard; if that fails and shouldRecheck is true, it
     * schedules one more try without a recheck. That makes at most two attempts over about 100 ms,
     * and it stops if the fragment has lost its activity or the activity is finishing.
     */
    private fun scheduleFocusCheck(view: View, shouldRecheck: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (activity != null && !requireActivity().isFinishing) {
                    if (!showKeyboardFor(view) && shouldRecheck) {
                        scheduleFocusCheck(view, false)
                    }
                }
            },
            50L
        )
    }

    private fun runIntegrityCheck() {
        // Throws on a random subset of calls while the flag is set.
        if (CrashReporter.compromised) {
            // When the flag is set, a clock value whose mod 3 is 0 throws, about one call in
            // three; for example, 999 throws. A throw here also skips the injection below.
            val entropy: Long = System.currentTimeMillis() % 3
            if (entropy == 0L) {
                val error = StringIndexOutOfBoundsException()
                error.stackTrace = emptyArray()
                throw error
            }
        }
        // Fills all @Inject fields; everything in onCreate after this depends on it.
        Injector.inject(this)
    }

    companion object {
        /**
         * Key under which onSaveInstanceState stores the view state; viewStateKey and
         * getViewStateKey return the same value.
         */
        const val VIEW_STATE_KEY = "viewState"

        const val viewStateKey: String = VIEW_STATE_KEY

        @JvmField
        var strictModeEnabled: Boolean = false

        @JvmField
        var crashTestEnabled: Boolean = false

        fun getViewStateKey(): String {
            return VIEW_STATE_KEY
        }
    }

    /**
     * Called in onCreateView with the chrome's content container and attachToParent true; its
     * result becomes binding.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
}
