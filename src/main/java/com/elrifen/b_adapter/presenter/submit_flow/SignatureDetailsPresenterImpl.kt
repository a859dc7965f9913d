/*
 * Drives the signature step. On attach it puts the provider amount and name, plus the mapped
 * current claim, into the view's signatureState. It clears a signature through the signature use
 * case. Signing, swiping and going back all just call the view's onDone.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BasePresenter
import app.presenter.model.ProviderInfo
import app.presenter.model.SignatureDetailsPresenter
import app.presenter.model.SignatureDetailsView
import state.EnrollmentState
import state.ExpenseTypes
import schedulers.AppSchedulers
import state.CipherContext
import usecase.SubmitCurrentClaimUseCase
import javax.inject.Inject

class SignatureDetailsPresenterImpl : BasePresenter<SignatureDetailsView>(), SignatureDetailsPresenter {

    @Inject
    lateinit var providersUseCase: ExpenseTypes
    @Inject
    lateinit var submitCurrentClaimUseCase: SubmitCurrentClaimUseCase
    @Inject
    lateinit var signatureUseCase: CipherContext
    @Inject
    lateinit var addClaimReceiptsUseCase: EnrollmentState

    override fun attachView(view: SignatureDetailsView) {
        super.attachView(view)
        // The amount is the claim's total (the signature use case's ratio), the name the claim's
        // provider.
        view.signatureState()?.updateProviderInfo(
            ProviderInfo(signatureUseCase.ratio, providersUseCase.selected?.name.orEmpty())
        )
        // With no current claim the view gets null; otherwise the claim is mapped together with
        // the receipts use case's isComplete flag.
        view.signatureState()?.updateClaimSubmission(
            submitCurrentClaimUseCase.currentClaim()?.let {
                SubmitClaimMapper.toSubmitModel(it, addClaimReceiptsUseCase.isComplete)
            }
        )
    }

    override fun onClearSignature() {
        // Callbacks move to AppSchedulers.main() before touching the view state. Success empties
        // the stored signature, failure shows an error, and the subscription is registered through
        // addDisposable.
        addDisposable(
            signatureUseCase.encrypt(null)
                .observeOn(AppSchedulers.main())
                .subscribe({ view?.signatureState()?.signature = null }, { view?.showError() })
        )
    }

    override fun onSignClicked() {
        view?.onDone()
    }

    override fun onSwiped() {
        onSignClicked()
    }

    override fun onBackPressed() {
        view?.onDone()
    }
}
