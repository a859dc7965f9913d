/*
 * Screen events for the claims AI line-items flow: refresh, section toggles, item selection,
 * submit, cancel, retry, progress and feedback, each passed to the presenter as a call.
 */
package claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ClaimsAiReceiptLineItemsPresenterImpl).
 */
interface ClaimsAiPresenter : UiPresenter {
    fun onRefresh()

    fun onToggleDetails()

    fun onToggleTimeline()

    fun onToggleMissingItems()

    fun onItemToggled(lineItemId: Long)

    fun onCancel()

    fun onSubmit()

    fun onRetry()

    fun onClearError()

    fun onProgress(value: Int)

    fun onSubmitFeedback()

    fun onClose()
}
