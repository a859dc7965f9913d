package app.presenter.model

import app.presenter.BaseView

/**
 * The receipt-options page as its presenter (ReceiptOptionsPagePresenterImpl) sees it.
 */
interface ReceiptOptionsPageView : BaseView {

    fun getState(): ReceiptOptionsPageViewState?

    override val viewState: ReceiptOptionsPageViewState?
        get() = getState()

    fun showError()

    fun showMessage()

    /** The user chose to add no receipt. */
    fun showNotSelected()

    /** The user chose to add a receipt. */
    fun showSelected()
}
