/*
 * Declares the claim submit wizard's summary screen as its presenter drives it. The presenter
 * reads the SubmitSummary through getSummaryState, then calls back for navigation (receipt list,
 * home, dashboard, claim type, payout, proof), for dialogs, status texts and feedback progress.
 * Apart from setSurveyRating and selectOption, every call takes no arguments, so the screen
 * redraws from the summary state it returned.
 */
package app.presenter.model

import app.presenter.BaseView

/**
 * The submit wizard's summary screen as its presenter (SummaryPresenterImpl) sees it: the summary
 * state it fills, and the dialogs, sections and steps of the screen.
 */
interface SummaryViewHolder : BaseView {

    /**
     * The only method that supplies the summary: submitSummary and viewState both forward here, so
     * an implementation fills in this one method and all three always return the same object.
     */
    fun getSummaryState(): SubmitSummary?

    val submitSummary: SubmitSummary?
        get() = getSummaryState()

    /**
     * Narrows the base view state to SubmitSummary, so code written against BaseView reads the
     * same summary without a cast.
     */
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

    fun setSurveyRating(rating: Int)

    fun returnToDashboard()

    fun showDescriptionStatus()

    // What the presenter (SummaryPresenterImpl) asks of the screen.

    fun updateLoadingState()

    fun refreshReceiptName()

    fun showSubmitted()

    fun goBack()

    fun onProofCreatedLocal()

    fun showNoReceipts()

    fun refresh()

    fun proofCreated()

    fun resumeView()

    fun detachView()

    fun showEmptyNote()

    fun showNoteInvalid()

    fun showNoReceiptsError()

    fun showDismissEditable()

    fun showDraftDismiss()

    fun dismiss()

    fun showRetakeEditable()

    fun showRetake()

    fun clearOptions()

    fun selectOption(option: Int)

    fun refreshOptions()

    fun showFeedbackLoading()

    fun showFeedbackSent()

    fun showFeedbackMissing()

    fun showDetails()

    fun showCommuter()

    fun showSixth()

    fun showNext()

    fun showRemoved()

    fun showEditable()

    fun refreshRequiredState()
}
