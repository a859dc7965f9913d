package contract

import app.presenter.BaseView

/**
 * The claims AI line-items screen as its presenter sees it: the processing animation, the item
 * lists by eligibility, the feedback survey and the end of the flow.
 */
interface ClaimsAiReceiptLineItemsView : BaseView {

    fun getLineItemsViewState(): ClaimsAiReceiptLineItemsViewState?

    fun updateHeaderIcon()

    fun isWithFeedbackEnabled(): Boolean

    fun updateButtons()

    fun showResults()

    fun updateEligibleWithDnState()

    fun showReviewDialog()

    fun startProcessingAnimation()

    fun showLearnMoreDialog()

    fun startSecondStatus()

    fun showScanningItems()

    fun showItemCount()

    fun showErrorDialog()

    fun loadReceiptThumbnail()

    fun showNotEligibleDialog()

    fun updateIneligibleItems()

    fun onBackNavigate()

    fun updateEligibleState()

    fun onSubmitSuccess()

    fun onSubmitFailure()

    fun updateLoading()

    fun showSendFeedback()

    fun dismissFeedback()

    fun updateIneligibleList()

    fun onConnectionRestored()

    fun showToast()

    fun dismissDialog()

    fun onFeedbackDismissed()

    fun onSurveyRating(rating: Int)

    fun updateEligibleItems()

    fun showHelpPage()
}
