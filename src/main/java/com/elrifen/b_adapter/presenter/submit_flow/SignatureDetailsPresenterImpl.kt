package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BasePresenter
import app.presenter.model.ProviderInfo
import app.presenter.model.SignatureDetailsPresenter
import app.presenter.model.SignatureDetailsView
import state.EnrollmentState
import state.CipherContext
import usecase.SubmitCurrentClaimUseCase
import javax.inject.Inject

class SignatureDetailsPresenterImpl : BasePresenter<SignatureDetailsView>(), SignatureDetailsPresenter {

    @Inject
    lateinit var providersUseCase: EnrollmentState
    @Inject
    lateinit var submitCurrentClaimUseCase: SubmitCurrentClaimUseCase
    @Inject
    lateinit var signatureUseCase: CipherContext
    @Inject
    lateinit var addClaimReceiptsUseCase: EnrollmentState

    /**
     * Fills the provider signature, the provider name and the claim summary for display.
     */
    override fun attachView(view: SignatureDetailsView) {
        super.attachView(view)
        view.signatureState()?.updateProviderInfo(
            ProviderInfo().apply {
                updateSignature(signatureUseCase.signature())
                updateProviderName(
                    providersUseCase.selectedProvider()?.providerName().orEmpty()
                )
            }
        )
        view.signatureState()?.updateClaimSubmission(
            submitCurrentClaimUseCase.currentClaim()?.let {
                ClaimSubmissionTranslator.translate(it, addClaimReceiptsUseCase.receipts())
            }
        )
    }

    override fun onClearSignature() {
        // Saving null removes the stored signature before the view is told.
        signatureUseCase.encrypt(null)
        view?.onSignatureCleared()
    }

    override fun onSignClicked() {
        view?.openSignaturePad()
    }
}
