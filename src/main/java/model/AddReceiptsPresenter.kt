package model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (AddReceiptsPresenterImpl).
 */
interface AddReceiptsPresenter : UiPresenter {
    fun onAddReceipts()

    fun takeView(view: Any)

    fun onClose()

    fun onSaveDraft()

    fun onClaimsAiDismissed()
}
