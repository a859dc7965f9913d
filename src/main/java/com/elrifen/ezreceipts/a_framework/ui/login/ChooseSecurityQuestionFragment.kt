/*
 * Shows the choose-security-question screen and forwards the header cancel and the confirm tap to
 * an injected presenter, which can send the user back through goBack. The SelectionState is
 * created fresh on setup, or replaced by the one saved in the bundle under the view-state key and
 * then restored with true, and viewState returns that object. The presenter is attached in
 * setupViews and told in releaseViews that the view is gone.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.StringRes
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentChooseSecurityQuestionBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject
import login.ChooseSecurityQuestionPresenter
import login.ChooseSecurityQuestionView
import login.SelectionState

/**
 * This class shows the security question selection display to the user
 */
class ChooseSecurityQuestionFragment : BaseFragment<FragmentChooseSecurityQuestionBinding>(), ChooseSecurityQuestionView {

    @Inject
    lateinit var presenter: ChooseSecurityQuestionPresenter

    /**
     * Holds the selection state; it stays null until onViewSetup assigns it.
     */
    private var selectionState: SelectionState? = null

    override val viewState: SelectionState?
        get() = selectionState

    override fun onViewSetup(savedInstanceState: Bundle?) {
        selectionState = SelectionState()

        // The saved state is used only when the bundle contains the view-state key; if the value
        // stored there is null, the !! on restore throws.
        savedInstanceState?.let { bundle ->
            if (bundle.containsKey(getViewStateKey())) {
                selectionState = (bundle.getSerializable(getViewStateKey()) as SelectionState?)
                selectionState!!.restore(true)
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

    /**
     * Sets the header title, switches the left header button to icon mode and wires it to cancel.
     */
    override fun onViewReady(view: View) {
        headerLayout.setHeaderText(getString(StringRes.chooseSecurityQuestionTitle))
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.leftTv.setOnClickListener { presenter.onCancel() }

        // Confirm advances through the presenter's onNext instead of handling the selection here.
        viewBinding.confirmButton.setOnClickListener { presenter.onNext() }
    }

    override fun releaseViews() {
        presenter.onViewReleased()
    }

    override val layoutResId: Int get() = LayoutIds.fragmentChooseSecurityQuestion
    override val analyticsScreenName: String get() = "Choose Security Question Screen"

    /**
     * A single stateless object serves as the binding factory and forwards its three arguments
     * unchanged to the generated inflate method.
     */
    private object ChooseSecurityQuestionBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseSecurityQuestionBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = FragmentChooseSecurityQuestionBinding.inflate(p1,p2,p3)
    }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseSecurityQuestionBinding get() = ChooseSecurityQuestionBindingInflater

    companion object
}
