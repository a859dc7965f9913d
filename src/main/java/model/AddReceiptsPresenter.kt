package model

/**
 * What the screen asks of its presenter (AddReceiptsPresenterImpl).
 */
interface AddReceiptsPresenter : BaseReceiptsPresenter {
    fun onAddReceipts()

    fun takeView(view: Any)

    fun onClose()

    fun onSaveDraft()

    fun onClaimsAiDismissed()
}
