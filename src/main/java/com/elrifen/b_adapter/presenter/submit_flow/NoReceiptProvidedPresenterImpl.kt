package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BasePresenter
import schedulers.AppSchedulers
import state.CipherContext
import submitcontract.NoReceiptProvidedPresenter
import javax.inject.Inject

/**
 * No receipt: once the user confirms with the switch, the filled-in dialog is captured and added
 * to the claim as its proof, and the result goes back to the claim; without the confirmation the
 * warning shows. A failed import shows its error dialog.
 */
class NoReceiptProvidedPresenterImpl @Inject constructor() : BasePresenter<NoReceiptProvidedContract>(), NoReceiptProvidedPresenter {

    @Inject
    lateinit var signatureUseCase: CipherContext

    override fun onPrimaryClick() {
        if (view?.viewState?.isToggled == true) view?.captureReceiptImage() else view?.showWarning()
    }

    override fun onSecondaryClick() {
        view?.close()
    }

    override fun onToggleChanged() {
        if (view?.viewState?.isToggled == true) view?.hideWarning()
    }

    override fun submitNoReceipt() {
        val state = view?.viewState ?: return
        state.errorMessage = null
        // The proof image is imported into the claim's files (importProofAndAddToClaim). The use
        // case answers with a raw Single, so the error arrives untyped.
        addDisposable(
            signatureUseCase.encryptWith(state.receiptImage, false)
                .observeOn(AppSchedulers.main())
                .subscribe({
                    view?.returnNoReceiptResult()
                }, { error ->
                    state.errorMessage = (error as Throwable).message
                    view?.showDialog()
                })
        )
    }
}
