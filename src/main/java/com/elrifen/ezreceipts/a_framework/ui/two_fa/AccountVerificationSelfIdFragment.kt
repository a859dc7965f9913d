/*
 * Self-ID step of account verification, built on the shared self-ID screen and wired to the
 * injected presenter. It uses the same create-or-restore viewState setup and attach/detach calls
 * as the options screen. submitSelfId forwards to the presenter. onConnectionRestored renders the
 * pending one-shot events held in viewState: the loading dialog, a message dialog and navigation
 * onward. It clears each event once handled so it is not replayed.
 */
package com.elrifen.ezreceipts.a_framework.ui.two_fa

import android.os.Bundle

import javax.inject.Inject

import app.twofa.ui.SelfIdFragment

import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment

import twofacontract.AccountVerificationSelfIdPresenter
import com.elrifen.b_adapter.presenter.two_fa.AccountVerificationSelfIdView
import com.elrifen.b_adapter.presenter.two_fa.AccountVerificationSelfIdViewState

class AccountVerificationSelfIdFragment : SelfIdFragment(), AccountVerificationSelfIdView {

    @Inject
    lateinit var presenter: AccountVerificationSelfIdPresenter
    override var viewState: AccountVerificationSelfIdViewState? = null

    override fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = AccountVerificationSelfIdViewState()
        // If there was a state to be retrieved from savedInstanceState,
        // this will retrieve it and assign to viewState property.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(BaseFragment.getViewStateKey())) {
                viewState = savedInstanceState.getSerializable(
                    BaseFragment.getViewStateKey()
                ) as AccountVerificationSelfIdViewState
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
        return "Account Verification Self ID"
    }

    override fun submitSelfId() {
        presenter.onSubmitSelfId()
    }

    override fun onConnectionRestored() {
        // viewState must already be set by onViewSetup; the !! throws otherwise.
        val vs = viewState!!
        toggleLoadingDialog(vs.isLoading)
        if (vs.message != null) {
            // With isBackToOptions set, the message is shown in an OK dialog whose confirmation
            // returns to the options screen. Otherwise it is shown as a simple error.
            if (vs.isBackToOptions) {
                // The flag is cleared before the dialog is shown, so a later call does not repeat
                // it.
                vs.isBackToOptions = false
                val message = vs.message
                // The message is read again here. If it is now null, no dialog is shown.
                if (message != null) {
                    dialogCreator.createDialogWithOk(
                        activity, message.title, message.message, null
                    ) { _, _ -> onDialogConfirmed() }
                }
            } else {
                dialogCreator.showSimpleError(
                    requireContext(),
                    vs.message!!,
                    null,
                    null,
                    null
                )
            }
            // The message is cleared after either branch, so the same message is shown only once.
            vs.message = null
        }
        if (vs.isNavigateNext) {
            vs.isNavigateNext = false
            // Leads from this screen to the my lists destination.
            navigateIfCurrent(
                R.id.fragment_account_verification_self_id,
                R.id.action_accountVerificationSelfId_to_myLists
            )
        }
    }

    private fun onDialogConfirmed() {
        // Same pop as the options screen: it keeps the options destination and drops everything
        // above it.
        navController.popBackStack(R.id.accountVerificationOptions, false)
    }

    companion object
}
