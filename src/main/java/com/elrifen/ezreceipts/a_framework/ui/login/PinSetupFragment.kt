/*
 * Collects a new PIN from the user and passes it to the presenter, which replies through the
 * view-contract callbacks. The view state is created or restored from the saved bundle in the same
 * way as the logo screen. onViewReady caches the bound views, sets up the header's back icon,
 * focuses the PIN field and binds the listeners. The Next button and the keyboard Done action both
 * store the entered PIN in viewState.newPin before calling presenter.onPinSubmitted. The presenter
 * then answers with showPinMismatchError, showPinTooShortError, showPinInvalidError, onPinCreated
 * or onCancel. Skip is handed straight to presenter.skipPinSetup.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import app.format.AccessibilityText
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.StringIds
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.view.edittext.PinView
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.ui.binding.PinSetupBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Inject
import app.login.ui.PinSetupPresenterContract
import app.login.ui.PinSetupViewContract
import app.login.ui.SetupPinViewModel
import app.presenter.BaseViewState

class PinSetupFragment : BaseFragment<PinSetupBinding>(), PinSetupViewContract {

    /**
     * These views are assigned in onViewReady; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pinView: PinView
    private lateinit var nextBtn: View
    private lateinit var skipBtn: Button
    private lateinit var titleLabel: TextView
    private lateinit var descriptionLabel: TextView

    @Inject
    lateinit var presenter: PinSetupPresenterContract

    override var viewState: SetupPinViewModel? = null

    override fun getBaseViewState(): BaseViewState? {
        return viewState
    }

    override val layoutResId: Int get() {
        return ViewIds.fragmentPinSetup
    }

    override val analyticsScreenName: String get() {
        return "Create Pin Screen"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PinSetupBinding get() {
        return PinSetupBindingInflater
    }

    override fun setupViews() {
        presenter.attach(this)
    }

    override fun releaseViews() {
        presenter.detach()
    }

    override fun onRefresh() {
        // do nothing
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = SetupPinViewModel()
        savedInstanceState?.takeIf {
            it.containsKey(getViewStateKey())
        }?.let {
            // The cast allows null, but the next line dereferences the result with !!, so a null
            // stored under the key throws there.
            viewState = it.getSerializable(getViewStateKey()) as SetupPinViewModel?
            viewState!!.restore(true)
        }
    }

    override fun onViewReady(view: View) {
        pinView = viewBinding.pinView
        nextBtn = viewBinding.nextBtn
        skipBtn = viewBinding.skipBtn
        titleLabel = viewBinding.createPinTitleLabelTv
        descriptionLabel = viewBinding.createPinDescriptionLabelTv

        headerLayout.setTitleText(getString(StringIds.createPinTitle))
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        // The header's left button finishes navigation through the activity's back handling
        // instead of through the presenter.
        headerLayout.getLeftTv().setOnClickListener { v: View -> this.onBackClicked(v) }

        // The PIN field gets focus as soon as the view is ready, so the user can begin typing at
        // once.
        pinView.editText.requestFocus()
        onViewFocused(pinView.editText)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        nextBtn.setOnClickListener { view -> onNextClicked(view) }
        skipBtn.setOnClickListener { view -> onSkipClicked(view) }
        pinView.editText.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(
                view,
                actionId,
                event
            )
        }
    }

    private fun onNextClicked(view: View?) {
        submitPin()
    }

    private fun onSkipClicked(view: View?) {
        presenter.skipPinSetup()
    }

    /**
     * Only IME_ACTION_DONE submits the PIN. Returning false tells the TextView that the action was
     * not consumed, so its default handling still runs.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPin()
        }
        return false
    }

    private fun onBackClicked(view: View?) {
        requireActivity().onBackPressed()
    }

    private fun submitPin() {
        // A null pin becomes an empty string. The presenter reads newPin from the view state, so
        // this assignment has to come before onPinSubmitted.
        viewState?.newPin = pinView.pin.orEmpty()

        presenter.onPinSubmitted()
    }

    /**
     * Each error clears the entered digits so the PIN is typed again from scratch. For mismatch,
     * the error label is also announced for accessibility.
     */
    override fun showPinMismatchError() {
        pinView.editText.setText("")
        val errorLabel = viewBinding.pinErrorLabelTv
        errorLabel.setText(getString(StringIds.pinMismatchError))
        errorLabel.visibility = View.VISIBLE

        AccessibilityText.announceView(errorLabel)
    }

    override fun showPinTooShortError() {
        pinView.editText.setText("")
        val errorLabel = viewBinding.pinErrorLabelTv
        errorLabel.setText(getString(StringIds.pinTooShortError))
        errorLabel.visibility = View.VISIBLE
    }

    override fun showPinInvalidError() {
        pinView.editText.setText("")
        val errorLabel = viewBinding.pinErrorLabelTv
        errorLabel.setText(getString(StringIds.pinInvalidError))
        errorLabel.visibility = View.VISIBLE
    }

    /**
     * With a completed setup, overrideActivityTransition(false) runs; with a null view state or
     * setupComplete false, navigateToLoggedInHostAnimated(true) runs. In both cases the keyboard
     * is hidden and the activity is finished.
     */
    override fun onCancel() {
        viewState?.takeIf {
            it.setupComplete
        }?.let {
            overrideActivityTransition(false)
        } ?: run {
            navigateToLoggedInHostAnimated(true)
        }
        hideKeyboardForView(pinView.editText)
        requireActivity().finish()
    }

    override fun onPinCreated() {
        // The keyboard is hidden before leaving, so it does not stay open over the next
        // destination.
        hideKeyboardForView(pinView.editText)
        navigateIfCurrent(
            ResourceIds.pinSetupFragment,
            ResourceIds.actionPinSetupNext
        )
    }

    companion object
}
