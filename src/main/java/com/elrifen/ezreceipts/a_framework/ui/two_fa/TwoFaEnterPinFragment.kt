/*
 * Collects the verification PIN and hands the checking to the injected presenter. onViewSetup
 * makes or restores the serializable state, and setupViews attaches the presenter. onViewReady
 * sets the title and back button, and sends the PIN from either the keyboard's Done action or the
 * submit button. The presenter reports through updateLoading, showError and navigateNext, each of
 * which reads the same state object, and releaseViews detaches the presenter.
 */
package com.elrifen.ezreceipts.a_framework.ui.two_fa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.two_fa.TwoFaEnterPinView
import com.elrifen.b_adapter.presenter.two_fa.TwoFaEnterPinViewState
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentTwoFaEnterPinBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import twofacontract.TwoFaEnterPinPresenter
import javax.inject.Inject

/**
 * Account verification: the user types the PIN that was delivered, the presenter verifies it.
 */
class TwoFaEnterPinFragment : BaseFragment<FragmentTwoFaEnterPinBinding>(), TwoFaEnterPinView {

    @Inject
    lateinit var presenter: TwoFaEnterPinPresenter

    override var viewState: TwoFaEnterPinViewState? = null

    /**
     * Returns the same object as viewState.
     */
    override fun getStateHolder(): BaseViewState? = viewState

    override fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = TwoFaEnterPinViewState()
        savedInstanceState?.let {
            if (it.containsKey(BaseFragment.getViewStateKey())) {
                viewState = it.getSerializable(BaseFragment.getViewStateKey()) as TwoFaEnterPinViewState
                viewState?.isRestored = true
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTwoFaEnterPinBinding get() =
        BindingInflater

    override val analyticsScreenName: String get() = "Account Verification Enter Pin"

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        requireActivity().setTitle(R.string.title_account_verification)
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.leftTv.setOnClickListener { onBackClicked(it) }
        headerLayout.showTitle(getString(R.string.title_account_verification))

        // Returning false leaves the action unconsumed, so the keyboard's own Done handling still
        // runs after submitPin.
        binding.pinInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitPin()
            }
            false
        }
        binding.submitButton.setOnClickListener { submitPin() }
    }

    private fun submitPin() {
        // The typed text is stored in the state before the presenter is asked to verify it; null
        // text leaves a null pin.
        viewState?.pin = binding.pinInput.text?.toString()
        presenter.onVerifyPin()
    }

    override fun updateLoading() {
        // A null state counts as not loading and hides the dialog.
        toggleLoadingDialog(viewState?.isLoading == true)
    }

    override fun showError() {
        val message = viewState?.errorMessage
        binding.errorText.text = message
        // A null or empty message hides the error line instead of leaving a blank gap.
        binding.errorText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun navigateNext() {
        navigateToLoggedInHost()
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override val layoutResId: Int get() = R.layout.fragment_two_fa_enter_pin

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    override fun onRefresh() {}
}
