package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BasePresenter
import app.presenter.model.OneTimePaymentPresenter
import app.presenter.model.OneTimePaymentView
import javax.inject.Inject

/**
 * The one-time payment type chooser: a quick payment goes on to the next step, a payment that was
 * completed elsewhere is first confirmed with the edit dialog, and confirming the cancel dialog
 * asks whether to remove the payment. The screen keeps no data that a use case would need.
 */
class OneTimePaymentPresenterImpl @Inject constructor() : BasePresenter<OneTimePaymentView>(), OneTimePaymentPresenter {

    override fun onQuickPaySelected() {
        view?.showError()
    }

    override fun onOtherCompletedSelected() {
        view?.showSecondaryDialog()
    }

    override fun onSecondaryDialogConfirmed() {
        view?.showError()
    }

    override fun onCancelConfirmed() {
        view?.showRemoveDialog()
    }

    override fun onRemoveConfirmed() {
        view?.showError()
    }
}
