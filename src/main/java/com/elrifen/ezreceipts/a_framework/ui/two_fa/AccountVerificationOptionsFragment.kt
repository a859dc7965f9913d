/*
 * Shows the options for receiving a verification code, on top of the shared pin options screen,
 * and is driven by the injected presenter. onViewSetup creates or restores viewState, and
 * setupViews and releaseViews attach and detach the presenter. The presenter then calls
 * navigateNext, updateLoading, showError and showConfirmationDialog, and these read viewState.
 * onViewReady replaces the base screen's texts with account verification wording. Confirming the
 * code-sent dialog pops back to the options destination.
 */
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

class AccountVerificationOptionsFragment : TwoFaPinOptionsFragment(), AccountVerificationOptionsView {

    @Inject
    override lateinit var presenter: AccountVerificationOptionsPresenter
    override var viewState: AccountVerificationOptionsViewState? = null

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A fresh state is assigned first, so viewState is non-null even without a saved bundle. A
        // saved one replaces it and is marked as restored.
        viewState = AccountVerificationOptionsViewState()
        // If there was a state to be retrieved from savedInstanceState,
        // this will retrieve it and assign to viewState property.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(BaseFragment.getViewStateKey())) {
                viewState = savedInstanceState.getSerializable(
                    BaseFragment.getViewStateKey()
                ) as AccountVerificationOptionsViewState
                viewState!!.setRestored(true)
            }
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override val analyticsScreenName: String get() {
        return "Account Verification Options"
    }

    override fun navigateNext() {
        // Passes this screen's destination id together with the action that leads to the
        // verification power screen.
        navigateIfCurrent(R.id.fragment_account_verification_options, R.id.action_accountVerificationOptions_to_accountVerificationPower)
    }

    override fun updateLoading() {
        // A null viewState counts as not loading, so the dialog is hidden.
        toggleLoadingDialog(viewState != null && viewState!!.isLoading)
    }

    override fun showError() {
        // Requires viewState and its errorMessage to be non-null; the !! operators throw
        // otherwise.
        dialogCreator.showSimpleError(
            requireContext(),
            viewState!!.errorMessage!!,
            null,
            null,
            null
        )
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)

        requireActivity().setTitle(R.string.title_account_verification)

        tv1.text = resources.getString(R.string.title_account_verification)
        tv2.text = resources.getString(R.string.instruction_send_options)
        sendOptionBtn.text = resources.getString(R.string.send_verification_code)
    }

    override fun showConfirmationDialog() {
        // If the selected option's type equals "EMAIL" exactly, the first placeholder gets the
        // email label. Any other type gets the phone number label. The second placeholder gets the
        // option's value.
        val message: String = String.format(
            getString(R.string.two_fa_instruction_email_text_sent),
            getString(if ("EMAIL" == viewState!!.selectedOption!!.type) R.string.two_fa_email else R.string.two_fa_phone_number),
            viewState!!.selectedOption!!.value
        )
        dialogCreator.showErrorDialogDirect(
            requireContext(), null, message, null,
            { _, _ -> onDialogConfirmed() }, false
        )
    }

    private fun onDialogConfirmed() {
        // inclusive false keeps accountVerificationOptions on the back stack and removes the
        // destinations above it.
        navController.popBackStack(R.id.accountVerificationOptions, false)
    }

    companion object
}
