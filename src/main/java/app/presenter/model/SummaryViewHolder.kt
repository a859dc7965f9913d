/*
 * Exposes the submit summary to the presenter and declares the screen's actions. These cover
 * returns to the receipt list, claim type, home or dashboard; status and section updates; feedback
 * progress; and opening proof, payout and item editors.
 */
package app.presenter.model

import app.presenter.BaseView

/**
 * The submit wizard's summary screen as its presenter (SummaryPresenterImpl) sees it: the summary
 * state it fills, and the dialogs, sections and steps of the screen.
 */
interface SummaryViewHolder : BaseView {

    /**
     * The one abstract state source. submitSummary and viewState both just return its result.
     */
    fun getSummaryState(): SubmitSummary?

    val submitSummary: SubmitSummary?
        get() = getSummaryState()

    override val viewState: SubmitSummary?
        get() = getSummaryState()

    fun returnToReceiptList()

    fun showSubmitResult()

    fun returnToHome()

    fun showClaimInfoDialog()

    fun updateReceiptSection()

    fun updateClaimSummary()

    fun prepareReceiptImage()

    fun openAddItem()

    fun showPendingStatus()

    fun showSavedStatus()

    fun showDiscardDialog()

    fun showSubmittedStatus()

    fun addActionForProof()

    fun openEditItem()

    fun showDescriptionHelp()

    fun showError()

    fun showSubmitConfirmation()

    fun updateReadOnlyState()

    fun close()

    fun returnToClaimType()

    fun showMessage()

    fun updateNextButton()

    fun showSendFeedback()

    fun showFeedbackProgress()

    fun showFeedbackSentToast()

    fun dismissFeedbackDialog()

    fun openPayout()

    fun hideFeedbackProgress()

    fun openProof()

    fun showRemoveDialog()

    /**
     * The only call here that takes an argument. The rating is passed on as given, with no range
     * checked in this interface.
     */
    fun setSurveyRating(rating: Int)

    fun returnToDashboard()

    fun showDescriptionStatus()
}
