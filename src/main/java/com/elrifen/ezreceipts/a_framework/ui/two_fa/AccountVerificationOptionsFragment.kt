package com.elrifen.ezreceipts.a_framework.ui.two_fa

import android.os.Bundle
import android.view.View

import javax.inject.Inject

import app.twofa.ui.TwoFaPinOptionsFragment

import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment

import twofacontract.AccountVerificationOptionsPresenter
import com.elrifen.b_adapter.presenter.two_fa.AccountVerificationOptionsView
import com.elrifen.b_adapter.presenter.two_fa.AccountVerificationOptionsViewState
import twofa.TwoFaPresenter

/**
 * Reuses the PIN-options screen for account verification. Only the texts and the navigation
 * targets differ.
 */
class AccountVerificationOptionsFragment : TwoFaPinOptionsFragment(), AccountVerificationOptionsView {

    @Inject
    lateinit var presenter: AccountVerificationOptionsPresenter
    private var viewState: AccountVerificationOptionsViewState? = null

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A fresh state is made first, so viewState is non-null after setup even without a saved
        // bundle.
        viewState = AccountVerificationOptionsViewState()
        // If there was a state to be retrieved from savedInstanceState,
        // this will retrieve it and assign to viewState property.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(BaseFragment.viewStateKey)) {
                // The cast throws ClassCastException if the key holds another type.
                viewState = savedInstanceState.getSerializable(
                    BaseFragment.viewStateKey
                ) as AccountVerificationOptionsViewState
                viewState!!.b(true)
            }
        }
    }

    override fun setupViews() {
        presenter.f3(this)
    }

    override fun releaseViews() {
        presenter.R3()
    }

    override fun getAnalyticsScreenName(): String {
        return "Account Verification Options"
    }

    override fun getPresenter(): TwoFaPresenter? {
        return presenter
    }

    override fun navigateNext() {
        navigateIfCurrent(R.id.fragment_account_verification_options, R.id.action_accountVerificationOptions_to_accountVerificationPower)
    }

    override fun updateLoading() {
        // A missing state counts as not loading.
        toggleLoadingDialog(viewState != null && viewState!!.f())
    }

    override fun showError() {
        // Precondition: both viewState and its c() must be non-null, or the !! operators throw.
        dialogCreator.showSimpleError(
            requireContext(),
            viewState!!.c()!!,
            null,
            null,
            null
        )
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)

        requireActivity().setTitle(R.string.title_account_verification)

        // Set after super.onViewReady so these texts replace the base class defaults.
        titleTextView.text = resources.getString(R.string.title_account_verification)
        instructionTextView.text = resources.getString(R.string.instruction_send_options)
        sendOptionBtn.text = resources.getString(R.string.send_verification_code)
    }

    override fun getViewState(): AccountVerificationOptionsViewState? {
        return viewState
    }

    override fun showConfirmationDialog() {
        // The comparison is exact and case-sensitive. Any other value, null included, selects the
        // phone number label.
        val message: String = String.format(
            getString(R.string.two_fa_instruction_email_text_sent),
            getString(if ("EMAIL" == viewState!!.e().b()) R.string.two_fa_email else R.string.two_fa_phone_number),
            viewState!!.e().c()
        )
        dialogCreator.showErrorDialogDirect(
            requireContext(), null, message, null,
            { _, _ -> onDialogConfirmed() }, false
        )
    }

    private fun onDialogConfirmed() {
        navController.d0(R.id.accountVerificationOptions, false)
    }

    companion object
}
