/*
 * Lists each event the summary screen forwards to its presenter, from receipts and proof creation
 * to submission, feedback and the HMR steps. Every member is abstract, so an implementation must
 * supply all of them.
 */
package app.obtaro.claims

import app.presenter.UiPresenter
import app.presenter.model.SummaryViewHolder

/**
 * What the screen asks of its presenter (SummaryPresenterImpl).
 */
interface SummaryPresenter : UiPresenter {
    fun onBackClicked()

    fun onCreateProofIfNeeded()

    fun onReceiptsLoaded()

    fun onProofCreated()

    fun onSubmitClicked()

    fun onResumeView()

    fun onDetachView()

    fun refreshReceiptCount()

    fun onTextSubmitted()

    fun onDismiss()

    fun onRetakePhoto()

    /**
     * This is the only method that takes the screen itself, as a SummaryViewHolder, and
     * onDetachView is its counterpart.
     */
    fun attachView(view: SummaryViewHolder)

    fun clearSelectedOption()

    fun onRefreshClicked()

    /**
     * option is a plain int, and no range is checked here.
     */
    fun onOptionSelected(option: Int)

    fun onSubmitFeedback()

    fun onShowDetails()

    fun onNextClicked()

    fun onReceiptRemoved()

    fun onCheckEditable()

    fun onDeleteReceipt()

    fun onReceiptImageClicked()

    fun onClaimItemsRefreshed()

    fun onReceiptImageRendered()

    fun onDiscardConfirmed()

    fun onMessageAcknowledged()

    /**
     * rating is a plain int, and no range is checked here.
     */
    fun onRatingSelected(rating: Int)

    fun onHelpClicked()

    fun onAddReceiptClicked()

    fun onEditItemClicked()

    fun onRemoveItemClicked()

    fun onHmrDescriptionClicked()

    fun onAddItemClicked()

    fun onPrepaidButtonClicked()

    fun onHmrNextClicked()
}
