/*
 * Screen interface for the claims AI line-items flow. Its show calls present outcomes and dialogs,
 * and its refresh and update calls redraw parts of the screen. clearError, dismissDialog and
 * hideContent complete the set.
 */
package claims

import app.presenter.BaseView

/**
 * The claims AI line-items screen as its presenter (ClaimsAiReceiptLineItemsPresenterImpl) sees
 * it.
 */
interface ClaimsAiView : BaseView {

    /**
     * viewState is overridden to return this same property, so anything reading viewState through
     * BaseView gets this ClaimsAiState.
     */
    val state: ClaimsAiState?

    override val viewState: ClaimsAiState?
        get() = state

    fun showProcessingFailed()
    fun showReceiptFailure()
    fun showSubmitError()
    fun showSubmitted()
    fun showScanned()
    fun showPartial()
    fun showCancelled()
    fun showRetry()
    fun showSubmitReady()
    fun showProgress(value: Int)
    fun showFeedbackSending()
    fun showFeedbackSuccess()
    fun showFeedbackUnavailable()
    fun clearError()
    fun dismissDialog()
    fun hideContent()
    fun refreshLoading()
    fun refreshProgress()
    fun refreshReceiptName()
    fun refreshItems()
    fun refreshSelections()
    fun refreshEligibleSelection()
    fun refreshIneligibleSelection()
    fun refreshDualSelection()
    fun updateItemLists()
    fun updateActions()
    fun updateTimeline()
    fun updateMissingItems()
}
