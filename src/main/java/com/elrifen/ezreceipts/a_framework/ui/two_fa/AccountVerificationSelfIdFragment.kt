package com.elrifen.ezreceipts.a_framework.ui.two_fa

import android.os.Bundle

import javax.inject.Inject

import app.twofa.ui.SelfIdFragment

import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment

import twofacontract.AccountVerificationSelfIdPresenter
import com.elrifen.b_adapter.presenter.two_fa.AccountVerificationSelfIdView
import com.elrifen.b_adapter.presenter.two_fa.AccountVerificationSelfIdViewState

/**
 * Self-ID step of account verification. The state is restored the same way as on the options
 * screen.
 */
class AccountVerificationSelfIdFragment : SelfIdFragment(), AccountVerificationSelfIdView {

    @Inject
    lateinit var presenter: AccountVerificationSelfIdPresenter
    private var viewState: AccountVerificationSelfIdViewState? = null

    override fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = AccountVerificationSelfIdViewState()
        // If there was a state to be retrieved from savedInstanceState,
        // this will retrieve it and assign to viewState property.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(BaseFragment.viewStateKey)) {
                viewState = savedInstanceState.getSerializable(
                    BaseFragment.viewStateKey
                ) as AccountVerificationSelfIdViewState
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
        return "Account Verification Self ID"
    }

    override fun submitSelfId() {
        presenter.u4()
    }

    override fun onConnectionRestored() {
        // Throws if called before onViewSetup has assigned viewState.
        val vs = viewState!!
        toggleLoadingDialog(vs.v())
        // The message is handled before the navigation check, so both can happen in one call.
        if (vs.c() != null) {
            if (vs.w()) {
                vs.z(false)
                val message = vs.c()
                // c() is read again here. If it is now null, no dialog is shown.
                if (message != null) {
                    dialogCreator.createDialogWithOk(
                        activity, message.c(), message.b(), null
                    ) { _, _ -> onDialogConfirmed() }
                }
            } else {
                // Any other pending message is shown as a plain error.
                dialogCreator.showSimpleError(
                    requireContext(),
                    vs.c()!!,
                    null,
                    null,
                    null
                )
            }
            vs.h(null)
        }
        if (vs.u()) {
            vs.x(false)
            navigateIfCurrent(
                R.id.fragment_account_verification_self_id,
                R.id.action_accountVerificationSelfId_to_myLists
            )
        }
    }

    override fun getViewState(): AccountVerificationSelfIdViewState? {
        return viewState
    }

    private fun onDialogConfirmed() {
        navController.d0(R.id.accountVerificationOptions, false)
    }

    companion object
}
