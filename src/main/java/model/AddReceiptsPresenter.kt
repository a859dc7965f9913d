package model

/**
 * Presenter of the add receipts screen: saves the receipts or a draft of them, or closes.
 */
interface AddReceiptsPresenter : BaseReceiptsPresenter {
    fun onAddReceipts()

    fun takeView(view: Any)

    fun onClose()

    fun onSaveDraft()

    fun onClaimsAiDismissed()
}
