package submitcontract

import app.presenter.UiPresenter

/**
 * What the no-receipt dialog asks of its presenter (NoReceiptProvidedPresenterImpl).
 */
interface NoReceiptProvidedPresenter : UiPresenter {

    fun detachView()

    fun onPrimaryClick()

    fun onSecondaryClick()

    fun onToggleChanged()

    fun submitNoReceipt()
}
