package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BaseView
import app.presenter.BasePresenter
import app.presenter.model.ReceiptOptionsPagePresenter
import app.presenter.model.ReceiptOptionsPageView
import javax.inject.Inject
import state.EnrollmentState
import usecase.SubmitCurrentClaimUseCase

/**
 * Implementation of model ReceiptOptionsPagePresenter that handles the controller behavior.
 */
class ReceiptOptionsPagePresenterImpl : BasePresenter<BaseView>(), ReceiptOptionsPagePresenter {

    @Inject
    lateinit var submitCurrentClaimUseCase: SubmitCurrentClaimUseCase

    @Inject
    lateinit var addClaimReceiptsUseCase: EnrollmentState

    /**
     * User selected receipts page and clicked NO receipt button/
     */
    override fun onOptionsCancel() {
        // Cancel resets receipts only when the form has errors, while onOptionsSelected resets
        // only when it has none.
        if (submitCurrentClaimUseCase.hasErrors()) {
            addClaimReceiptsUseCase.reset()
        }
        // Cancel always clears the receipt requirement, whether or not a reset happened.
        submitCurrentClaimUseCase.isRequired = false
        val view = view as ReceiptOptionsPageView?
        view?.showNotSelected()
    }

    /**
     * User selected receipts page and clicked YES receipt button/
     */
    override fun onOptionsSelected() {
        if (!submitCurrentClaimUseCase.hasErrors()) {
            addClaimReceiptsUseCase.reset()
        }
        // Selecting always sets the requirement, whether or not a reset happened.
        submitCurrentClaimUseCase.isRequired = true
        val view = view as ReceiptOptionsPageView?
        view?.showSelected()
    }
}
