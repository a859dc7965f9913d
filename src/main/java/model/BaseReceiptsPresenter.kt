package model

/**
 * Presenter of the screens that list a claim's receipts.
 */
interface BaseReceiptsPresenter {
    fun refreshState()
}
