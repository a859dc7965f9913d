/*
 * Shows the change-security-question screen and hands its button taps to an injected presenter,
 * which navigates back through goBack. onViewSetup starts from a fresh QuestionState and swaps in
 * a saved one when the bundle holds it under the view-state key, and viewState exposes that same
 * object. setupViews attaches the fragment to the presenter and releaseViews calls onViewReleased,
 * bracketing the span in which the presenter holds this view.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.StringRes
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentChangeSecurityQuestionBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject
import login.ChangeSecurityQuestionPresenter
import login.ChangeSecurityQuestionView
import login.QuestionState

/**
 * Class that presents change security question display to the user
 */
class ChangeSecurityQuestionFragment : BaseFragment<FragmentChangeSecurityQuestionBinding>(), ChangeSecurityQuestionView {

    /**
     * Set by injection; reading it before injection runs throws
     * UninitializedPropertyAccessException, so setupViews and the click handlers depend on
     * injection happening first.
     */
    @Inject
    lateinit var presenter: ChangeSecurityQuestionPresenter

    private var questionState: QuestionState? = null

    /**
     * Null until onViewSetup runs, then the instance that onViewSetup last assigned.
     */
    override val viewState: QuestionState?
        get() = questionState

    override fun onViewSetup(savedInstanceState: Bundle?) {
        questionState = QuestionState()

        // A fresh state is kept unless the bundle has the key; a null stored under that key makes
        // the !! below throw a NullPointerException.
        savedInstanceState?.let { bundle ->
            if (bundle.containsKey(getViewStateKey())) {
                questionState = (bundle.getSerializable(getViewStateKey()) as QuestionState?)
                questionState!!.restore(true)
            }
        }
    }

    /***********************************************************************************************
     * View Methods
     **********************************************************************************************/

    override fun goBack() {
        navController.popBackStack()
    }

    /***********************************************************************************************
     * Android Specific Methods
     **********************************************************************************************/

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.setHeaderText(getString(StringRes.changeSecurityQuestionTitle))
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        // The left header icon acts as cancel and leaves the decision to the presenter.
        headerLayout.leftTv.setOnClickListener { presenter.onCancel() }

        // Save and skip are routed to separate presenter calls.
        viewBinding.primaryButton.setOnClickListener { presenter.onSave() }
        viewBinding.secondaryButton.setOnClickListener { presenter.onSkip() }
    }

    override fun releaseViews() {
        presenter.onViewReleased()
    }

    override val layoutResId: Int get() = LayoutIds.fragmentChangeSecurityQuestion
    override val analyticsScreenName: String get() = "Change Security Question Screen"

    /**
     * A singleton object passes the inflater, the optional parent and the attach flag straight to
     * the generated binding's inflate, and the same instance is returned on every read of
     * bindingInflater.
     */
    private object ChangeSecurityQuestionBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangeSecurityQuestionBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = FragmentChangeSecurityQuestionBinding.inflate(p1,p2,p3)
    }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangeSecurityQuestionBinding get() = ChangeSecurityQuestionBindingInflater

    companion object
}
