package app.presenter.model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (OneTimePaymentPresenterImpl).
 */
interface OneTimePaymentPresenter : UiPresenter {
    fun onQuickPaySelected()

    fun onOtherCompletedSelected()

    fun onSecondaryDialogConfirmed()

    fun onCancelConfirmed()

    fun onRemoveConfirmed()
}
