package com.elrifen.b_adapter.presenter.submit_flow.claims_ai

import app.presenter.BasePresenter
import claimsai.ClaimsAiUseCase
import contract.ClaimsAiEntryDecisionContract
import contract.ClaimsAiEntryDecisionPresenter
import schedulers.AppSchedulers
import javax.inject.Inject

/**
 * Sends the receipt to claims AI processing; the screen moves on to success or failure. Cancelling
 * asks first, and only a confirmed cancel stops the analysis.
 */
class ClaimsAiEntryDecisionPresenterImpl @Inject constructor() : BasePresenter<ClaimsAiEntryDecisionContract>(),
    ClaimsAiEntryDecisionPresenter {

    @Inject
    lateinit var claimsAiUseCase: ClaimsAiUseCase

    override fun detachView() {
        clearDisposables()
        view = null
    }

    override fun onSubmitClicked() {
        addDisposable(
            claimsAiUseCase.processReceipt()
                .observeOn(AppSchedulers.main())
                .doOnSubscribe {
                    view?.viewState?.setLoading(true)
                    view?.updateSubmitState()
                }
                .doOnSuccess { result ->
                    if (result.isSuccess) view?.showSuccess() else view?.showFailure()
                }
                .doOnError { view?.showFailure() }
                .doFinally {
                    view?.viewState?.setLoading(false)
                    view?.updateSubmitState()
                }
                .subscribe({}, {})
        )
    }

    override fun onCancelClicked() {
        view?.showConfirmDialog()
    }

    /**
     * The user stays on the screen; the dialog closes itself.
     */
    override fun onKeepProcessing() {
    }

    override fun onCancelClaim() {
        claimsAiUseCase.cancelAnalysis()
    }
}
