/*
 * Shows a screen where the user types a PIN again and submits it. The save button and the
 * keyboard's Done action both copy the typed PIN into viewState and then call presenter.onSubmit.
 * onViewSetup creates viewState, or takes it from the saved bundle and marks it restored.
 * setupViews attaches the presenter and releaseViews detaches it. Back handling always finishes
 * the activity, and the transition it chooses depends on whether the PIN matched.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import app.format.AccessibilityText
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.view.edittext.PinView
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import contract.ReEnterPinPresenter
import contract.ReEnterPinView
import app.login.ui.ReEnterPinViewModel
import databinding.ReEnterPinBinding
import javax.inject.Inject
import app.presenter.BaseViewState

class ReEnterPinFragment :
        BaseFragment<ReEnterPinBinding>(),
        ReEnterPinView {

    @Inject
    lateinit var presenter: ReEnterPinPresenter

    override var viewState: ReEnterPinViewModel? = null

    private lateinit var pinView: PinView

    private lateinit var saveBtn: MaterialButton

    private lateinit var errorText: View
    private lateinit var titleLabel: TextView

    override fun getScreenView(): BaseViewState? = viewState

    /**
     * Both input paths go through submitPin, so clicking save and pressing Done do the same thing.
     */
    private fun bindListeners() {
        saveBtn.setOnClickListener { submitPin() }
        pinView.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitPin()
            }
            // Returning false leaves the editor action unconsumed, so the keyboard's default Done
            // handling still runs after the submit.
            false
        }
    }

    private fun submitPin() {
        // The PIN goes into viewState before onSubmit, so the state holds the current input when
        // the presenter is called. A null PIN is stored as an empty string.
        viewState?.pin = pinView.pin.orEmpty()
        presenter.onSubmit()
    }

    override val layoutResId: Int get() {
        return R.layout.view_reenter_pin
    }

    override val analyticsScreenName: String get() = "ReEnter Pin Screen"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ReEnterPinBinding get() {
        return ReEnterPinBinding::inflate
    }

    /**
     * Clears the typed PIN, makes the error text visible, and then passes that text to
     * AccessibilityText.
     */
    override fun resetErrorView() {
        viewBinding.pinView.editText.setText("")
        viewBinding.errorTv.visibility = View.VISIBLE
        AccessibilityText.applyAccessibility(viewBinding.errorTv)
    }


    /**
     * A fresh state is created first. If the saved bundle has an entry under the view-state key,
     * that entry replaces the fresh state and is flagged as restored.
     */
    override fun onViewSetup(savedInstance: Bundle?) {
        viewState = ReEnterPinViewModel()

        savedInstance?.run {

            if (containsKey(getViewStateKey())) {
                viewState = getSerializable(getViewStateKey()) as ReEnterPinViewModel?
                viewState!!.setRestored(true)
            }
        }
    }

    /**
     * If pinMatched is true, only the activity transition is overridden. Otherwise, including when
     * viewState is null, the logged-in host is opened with animation. The activity is finished in
     * both cases.
     */
    override fun onBackPressed2() {
        if(this@ReEnterPinFragment.viewState?.pinMatched == true)
            overrideActivityTransition(false)
        else
            navigateToLoggedInHostAnimated(true)
        requireActivity().finish()
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {



        pinView = viewBinding.pinView


        saveBtn = viewBinding.saveBtn


        errorText = viewBinding.errorTv
        titleLabel = viewBinding.reEnterTitleLabelTv

        headerLayout.setHeaderTitle(getString(R.string.re_enter_pin_title))

        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        // The header's back icon goes through the activity's back handling, so it ends up on the
        // same path as a hardware back press.
        headerLayout.leftTv.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The PIN field takes focus as soon as the views are bound.
        viewBinding.pinView.editText.requestFocus()
        onViewFocused(viewBinding.pinView.editText)
        bindListeners()
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override fun onRefresh() { }

    companion object

}
