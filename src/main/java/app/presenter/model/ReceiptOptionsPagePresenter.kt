package app.presenter.model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ReceiptOptionsPagePresenterImpl).
 */
interface ReceiptOptionsPagePresenter : UiPresenter {
    fun onOptionsCancel()

    fun onOptionsSelected()
}
