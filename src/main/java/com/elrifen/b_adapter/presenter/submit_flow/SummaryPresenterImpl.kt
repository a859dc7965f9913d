/*
 * Drives the claim summary screen by answering view callbacks: it reads and changes the current
 * claim through the injected use cases, writes the results into the view's submitSummary model and
 * asks the view to redraw. The shared state is that submitSummary object, reached through holder,
 * so every write through holder does nothing while no view is attached.
 * attachView(SummaryViewHolder) fills the model from the use cases, and later callbacks update
 * only parts of it. Submission, proof encryption and feedback run as Rx streams whose
 * subscriptions are handed to addDisposable. Their loading flags are set on subscribe and readOnly
 * is cleared again in doFinally.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import state.EnrollmentState
import state.ExpenseReportView
import usecase.MoreInfoRequiredUseCase
import state.CipherContext as SignatureUseCase
import usecase.SubmitCurrentClaimUseCase
import state.ExpenseSummary

import claimsai.ClaimsAiUseCase

import errors.ErrorTranslator
import result.ErrorEntity as AppError

import app.presenter.BasePresenter
import app.presenter.BaseView

import com.elrifen.d_entity.bean.ClaimFlowType
import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.ClaimType2 as ClaimType
import com.elrifen.d_entity.bean.SaveClaimOutcome
import com.elrifen.d_entity.bean.HcPmbClaimEntity

import app.billing.MessageInfo

import payment.PaymentTranslator
import result.ClaimOutcomeMapper

import app.presenter.model.ClaimSubmission
import app.obtaro.claims.SummaryPresenter
import app.presenter.model.SummaryViewHolder

import schedulers.AppSchedulers

import javax.inject.Inject
import javax.inject.Named

class SummaryPresenterImpl @Inject constructor() : BasePresenter<BaseView>(), SummaryPresenter {

  /**
   * All collaborators are field-injected after construction, so reading any of them before
   * injection throws UninitializedPropertyAccessException.
   */
  @Inject internal lateinit var addClaimReceiptsUseCase: EnrollmentState
  @Inject internal lateinit var claimsAiUseCase: ClaimsAiUseCase
  @Inject internal lateinit var commuterUseCase: ExpenseReportView
  @Named @Inject internal lateinit var errorTranslator: ErrorTranslator
  @Inject internal lateinit var moreInfoRequiredUseCase: MoreInfoRequiredUseCase
  @Inject internal lateinit var signatureUseCase: SignatureUseCase
  @Inject internal lateinit var submitCurrentClaimUseCase: SubmitCurrentClaimUseCase
  @Inject internal lateinit var summaryUseCase: ExpenseSummary

  /**
   * A null view yields null, but an attached view that is not a SummaryViewHolder makes this cast
   * throw ClassCastException.
   */
  private val holder: SummaryViewHolder?
    get() = view as SummaryViewHolder?

  private fun updateRequiredState() {
    // optedOut becomes true only when every claim item has a null missingDataType, and false when
    // the item list is unreachable; an empty list passes all and gives true. For example, items
    // whose missingDataType values are [null, some type] give false.
    val submitSummary = holder?.submitSummary
    if (submitSummary != null) {
      submitSummary.optedOut = holder?.submitSummary?.claimSubmission?.claimItemsInfo?.getItems()?.all {
        it?.missingDataType == null
      } ?: false
    }
    holder?.refreshRequiredState()
  }

  /**
   * Any claim that is not an HcPmbClaimEntity is never expedited; otherwise the item needs the
   * expedited flow, an amount, a service date, eligibility and no further information required.
   */
  private fun isExpeditedReceipt(item: ClaimDocument): Boolean {
    return if (submitCurrentClaimUseCase.claim is HcPmbClaimEntity) {
      val entity = submitCurrentClaimUseCase.claim as HcPmbClaimEntity
      entity.submissionMethod == ClaimFlowType.EXPEDITED_FLOW
          && item.amount != null
          && item.serviceDate != null
          && moreInfoRequiredUseCase.isEligibleFor(item)
          && !moreInfoRequiredUseCase.check(item).isRequired
    } else false
  }

  private fun isPayMe(): Boolean {
    return submitCurrentClaimUseCase.claim?.claimType == ClaimType.PAY_ME
  }

  private fun finishSubmitLoading() {
    holder?.submitSummary?.readOnly = false
    holder?.updateLoadingState()
  }

  private fun applyReceiptName(view: SummaryViewHolder) {
    // The reference is the first file of the claim details, or an empty string when there is none.
    val reference = submitCurrentClaimUseCase.claim?.details?.files?.get(0) as String? ?: ""
    view.submitSummary?.reference = reference
    // File name without its last suffix, with the leading 11 characters replaced by "receipt_"
    val substring = reference.substringAfterLast('/').substringBeforeLast('_')
    // Traced: "/docs/abcdefghijkXYZ_2.jpg" gives "abcdefghijkXYZ", and "abcdefghijk" becomes
    // "receipt_", giving "receipt_XYZ". replace swaps every occurrence of that prefix, not only
    // the leading one.
    val receiptName = substring.replace(substring.substring(0, 11), "receipt_")
    view.submitSummary?.contactInfo = receiptName
    view.refreshReceiptName()
  }

  private fun submitClaim() {
    // Errors are turned into a SaveClaimOutcome carrying the translated title and message, so the
    // subscriber receives an outcome for failures as well as successes.
    val disposable = submitCurrentClaimUseCase.observable
        .onErrorReturn {
          SaveClaimOutcome(
              errorTranslator.translate(AppError(it)).title,
              errorTranslator.translate(AppError(it)).message
          )
        }
        .doOnSubscribe {
          holder?.submitSummary?.recurring = true
          holder?.submitSummary?.readOnly = true
          holder?.updateLoadingState()
        }
        .doFinally { finishSubmitLoading() }
        .subscribe {
          holder?.submitSummary?.recurring = false
          holder?.submitSummary?.submitResult = ClaimOutcomeMapper.toResult(it)
          holder?.showSubmitted()
        }
    addDisposable(disposable)
  }

  private fun buildReceiptsModel(claim: ClaimEntity): ClaimSubmission {
    // This mutates each summary item before mapping, so the built model reflects the current
    // expedited eligibility; it is rebuilt on attach and after a failed receipt removal.
    claim.summary.items.forEach { it.isExpedited = isExpeditedReceipt(it) }
    return SubmitClaimMapper.toSubmitModel(claim, addClaimReceiptsUseCase.isComplete)
  }

  override fun onBackClicked() {
    holder?.goBack()
  }

  override fun onCreateProofIfNeeded() {
    // A proof is only produced when the summary configuration requires one; each emitted receipt
    // is decoded into frontImage on the main scheduler.
    if (summaryUseCase.configuration.isProofRequired) {
      val disposable = signatureUseCase.receiptStream.observeOn(AppSchedulers.main()).subscribe({
        holder?.submitSummary?.frontImage = SubmitClaimMapper.decodeImage(it)
        holder?.onProofCreatedLocal()
      }, {
        holder?.submitSummary?.error = errorTranslator.translate(AppError(it))
        holder?.showError()
      })
      addDisposable(disposable)
    }
  }

  override fun onReceiptsLoaded() {
    // An editable claim shows the empty-receipts state; otherwise the summary level is set to the
    // item count, and it is skipped when the claim or its items are null.
    if (submitCurrentClaimUseCase.isEditable) {
      holder?.showNoReceipts()
    } else {
      val size = submitCurrentClaimUseCase.claim?.summary?.items?.size
      size?.let { summaryUseCase.setLevel(it) }
      holder?.refresh()
    }
  }

  override fun onProofCreated() {
    val submitSummary = holder?.submitSummary
    // The image with extra items is encrypted with the flag true; success only tells the view, and
    // any error is translated into submitSummary.error. onReceiptImageRendered also routes here.
    val disposable = signatureUseCase.encryptWith(submitSummary!!.imageWithExtraItems, true)
        .observeOn(AppSchedulers.main())
        .subscribe({
          holder?.proofCreated()
        }, {
          holder?.submitSummary?.error = errorTranslator.translate(AppError(it as Throwable))
          holder?.showError()
        })
    addDisposable(disposable)
  }

  override fun onSubmitClicked() {
    submitClaim()
  }

  override fun onResumeView() {
    holder?.resumeView()
  }

  override fun onDetachView() {
    holder?.detachView()
  }

  override fun refreshReceiptCount() {
    // The state is reset first, so the level is set from the item count after the reset.
    submitCurrentClaimUseCase.resetState()
    val size = submitCurrentClaimUseCase.claim?.summary?.items?.size
    size?.let { summaryUseCase.setLevel(it) }
    holder?.refresh()
  }

  override fun attachView(view: BaseView) {
    // The BaseView overload forwards to the SummaryViewHolder overload, so both entry points run
    // the same setup.
    attachView(view as SummaryViewHolder)
  }

  override fun onTextSubmitted() {
    // The checks run in order: an empty note, then a note that validate accepts, which shows the
    // invalid message, then an empty summary item list. Only a note that passes all three is
    // stored as the comment and submitted. A null text skips the first check and is treated as "".
    val text = holder?.submitSummary?.note?.trim()?.toString()
    when {
      text != null && text.isEmpty() -> holder?.showEmptyNote()
      submitCurrentClaimUseCase.validate(text ?: "") -> holder?.showNoteInvalid()
      summaryUseCase.items.isEmpty() -> holder?.showNoReceiptsError()
      else -> {
        submitCurrentClaimUseCase.setComment(text ?: "")
        submitClaim()
      }
    }
  }

  override fun onDismiss() {
    when {
      // An editable claim asks for confirmation, and a draft first turns claim AI notifications
      // off; only the remaining case saves the claim and dismisses.
      submitCurrentClaimUseCase.isEditable -> holder?.showDismissEditable()
      submitCurrentClaimUseCase.isDraft -> {
        claimsAiUseCase.setNotificationEnabled(false)
        holder?.showDraftDismiss()
      }
      else -> {
        submitCurrentClaimUseCase.save()
        holder?.dismiss()
      }
    }
  }

  override fun onRetakePhoto() {
    if (submitCurrentClaimUseCase.isEditable) {
      holder?.showRetakeEditable()
    } else {
      holder?.showRetake()
    }
  }

  override fun attachView(view: SummaryViewHolder) {
    // super.attachView must run first so that holder resolves to this view before
    // updateRequiredState reads it.
    super.attachView(view)

    // A result kept from an earlier submission is shown again immediately on reattach.
    if (view.submitSummary?.submitResult != null) {
      view.showSubmitted()
    }

    view.submitSummary?.status = submitCurrentClaimUseCase.status
    view.submitSummary?.selectedMethod = SubmitMethodMapper.map(submitCurrentClaimUseCase.method)
    view.submitSummary?.claimSubmission = submitCurrentClaimUseCase.claim?.let { buildReceiptsModel(it) }
    if (isPayMe()) {
      // A payout is only translated for PAY_ME claims.
      view.submitSummary!!.payout = PaymentTranslator.translate(submitCurrentClaimUseCase.payout)
    }
    view.submitSummary?.optedOut = summaryUseCase.isOptedOut
    view.submitSummary?.items = summaryUseCase.messages.map { MessageInfo(it.title, it.message) }
    view.submitSummary?.attemptCount = commuterUseCase.amount
    view.submitSummary?.pendingApproval = addClaimReceiptsUseCase.isComplete
    view.submitSummary?.resubmission = submitCurrentClaimUseCase.isResubmission
    // expedited mirrors isEditable, the same flag that chooses between the two receipt-name paths
    // below.
    view.submitSummary?.expedited = submitCurrentClaimUseCase.isEditable

    if (submitCurrentClaimUseCase.isEditable) {
      applyReceiptName(view)
    } else {
      view.refreshReceiptName()
    }

    // This runs last because it reads the claimSubmission built above.
    updateRequiredState()
  }

  override fun clearSelectedOption() {
    // Clearing statusCode makes a later onSubmitFeedback report missing feedback instead of
    // sending it.
    holder?.submitSummary?.statusCode = null
    holder?.clearOptions()
  }

  override fun onRefreshClicked() {
    submitCurrentClaimUseCase.resetState()
    holder?.showRetake()
  }

  override fun onOptionSelected(option: Int) {
    holder?.submitSummary?.statusCode = option
    holder?.selectOption(option)
    holder?.refreshOptions()
  }

  override fun onSubmitFeedback() {
    val attempt = holder?.submitSummary?.statusCode
    // Feedback is sent only when an option has been selected, and the feedback text defaults to
    // "". A completed call whose isSuccess is false still shows the translated error.
    if (attempt != null) {
      holder?.showFeedbackLoading()
      val disposable = claimsAiUseCase.submitFeedback(attempt, holder?.submitSummary?.feedback ?: "")
          .observeOn(AppSchedulers.main())
          .doOnSubscribe {
            holder?.submitSummary?.readOnly = true
            holder?.updateLoadingState()
          }
          .doOnSuccess {
            if (it.isSuccess) {
              holder?.showFeedbackSent()
            } else {
              holder?.submitSummary?.error = errorTranslator.translate(it.error)
              holder?.showError()
            }
          }
          .doFinally { finishSubmitLoading() }
          .subscribe()
      addDisposable(disposable)
    } else {
      holder?.showFeedbackMissing()
    }
  }

  override fun onShowDetails() {
    holder?.showDetails()
  }

  override fun onNextClicked() {
    // When receipts are complete and the summary has no items, the routing is: commuter claims,
    // then claims with sequenceNumber 6, then PAY_ME claims, which submit directly. Otherwise an
    // owner message blocks submission until onMessageAcknowledged submits.
    if (addClaimReceiptsUseCase.isComplete && summaryUseCase.items.isEmpty()) {
      if (submitCurrentClaimUseCase.claim?.claimType == ClaimType.COMMUTER) {
        holder?.showCommuter()
      } else if (submitCurrentClaimUseCase.claim?.sequenceNumber == 6) {
        holder?.showSixth()
      } else if (isPayMe()) {
        submitClaim()
      } else {
        holder?.showNext()
      }
    } else {
      val message = summaryUseCase.owner
      if (message != null) {
        // Only the first owner message line is shown, and an empty list becomes "".
        holder?.submitSummary?.summaryInfo = MessageInfo(message.title, message.messages?.let { if (it.size > 0) it[0] else "" })
        holder?.showMessage()
      } else {
        submitClaim()
      }
    }
  }

  override fun onReceiptRemoved() {
    val attempt = holder?.submitSummary?.selectedItemIndex
    if (attempt != null) {
      // When removeReceipt returns true, the view is only refreshed, after a reset for editable
      // claims. When it returns false, the model is rebuilt and the required state is recomputed.
      if (submitCurrentClaimUseCase.removeReceipt(attempt)) {
        if (submitCurrentClaimUseCase.isEditable) {
          submitCurrentClaimUseCase.resetState()
        }
        holder?.refresh()
      } else {
        holder?.submitSummary?.claimSubmission = submitCurrentClaimUseCase.claim?.let { buildReceiptsModel(it) }
        holder?.showRemoved()
        updateRequiredState()
      }
    }
  }

  override fun onCheckEditable() {
    if (holder?.submitSummary?.hasChanges == true) {
      holder?.showEditable()
    }
  }

  override fun onDeleteReceipt() {
    // The result of removeAt is not checked, and the view is refreshed either way.
    holder?.submitSummary?.let { submitCurrentClaimUseCase.removeAt(it.selectedItemIndex) }
    holder?.refresh()
  }

  // What the summary screen reports, carried on by the steps above.

  override fun onReceiptImageClicked() {
    holder?.openProof()
  }

  override fun onClaimItemsRefreshed() {
    updateRequiredState()
  }

  override fun onReceiptImageRendered() {
    // A rendered receipt image starts the same encryption as onProofCreated.
    onProofCreated()
  }

  override fun onDiscardConfirmed() {
    submitCurrentClaimUseCase.resetState()
    holder?.close()
  }

  override fun onMessageAcknowledged() {
    submitClaim()
  }

  override fun onRatingSelected(rating: Int) {
    // A rating is stored as the selected option through the same path.
    onOptionSelected(rating)
  }

  override fun onHelpClicked() {
    holder?.openProof()
  }

  override fun onAddReceiptClicked() {
    holder?.openProof()
  }

  override fun onEditItemClicked() {
    holder?.openEditItem()
  }

  override fun onRemoveItemClicked() {
    holder?.showRemoveDialog()
  }

  override fun onHmrDescriptionClicked() {
    holder?.showDescriptionHelp()
  }

  override fun onAddItemClicked() {
    holder?.openAddItem()
  }

  override fun onPrepaidButtonClicked() {
    holder?.showSubmitConfirmation()
  }

  override fun onHmrNextClicked() {
    // This step reuses the note validation and submission chain of onTextSubmitted.
    onTextSubmitted()
  }
}
