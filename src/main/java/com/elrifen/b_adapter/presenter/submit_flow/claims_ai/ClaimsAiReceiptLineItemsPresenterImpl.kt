/*
 * Drives the receipt line-item screen of the AI claim flow. On attach it either reshows a saved
 * error, builds the item lists from a stored analysis result, or starts receipt processing and
 * then polls the task status at a fixed interval. Each status response is sorted by category into
 * eligible, dual-purpose, ineligible or scanned item lists on the view's state, and the view is
 * then told to redraw. User actions flip selection flags on those same state objects, and onSubmit
 * passes the selected entities, matched by lineItemId, to submitCurrentClaimUseCase. View updates
 * are skipped while no view is attached, and every subscription is registered through
 * addDisposable.
 */
package com.elrifen.b_adapter.presenter.submit_flow.claims_ai

import app.presenter.BasePresenter
import io.reactivex.rxjava3.functions.Consumer
import errors.ErrorTranslator
import result.Result
import schedulers.AppSchedulers
import com.elrifen.d_entity.bean.AiClaimLineItemEntity
import com.elrifen.d_entity.bean.AiClaimStatusResponseEntity as AiClaimStatusResponse
import com.elrifen.d_entity.bean.ClaimStatus
import com.elrifen.d_entity.bean.LineItemCategory
import com.elrifen.d_entity.bean.ProcessingError
import com.elrifen.d_entity.bean.ClaimsAiErrorCode as ReceiptFailure
import claimsai.ClaimsAiUseCase
import claims.ClaimsAiPresenter
import claims.ClaimsAiView
import state.EnrollmentState
import state.WellnessForm
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Shows the line items that the claims AI read from a receipt and lets the user pick the ones to claim.
 */
class ClaimsAiReceiptLineItemsPresenterImpl : BasePresenter<ClaimsAiView>(), ClaimsAiPresenter {

    /**
     * In this presenter it starts processing, checks task status, supplies the stored analysis
     * result, sends feedback and cancels analysis.
     */
    @Inject
    internal lateinit var claimsAiUseCase: ClaimsAiUseCase

    @Inject
    internal lateinit var addClaimReceiptsUseCase: EnrollmentState

    /**
     * Supplies the header name, the reference that decides between loading and processing, and the
     * owner's summary and files. It also receives the claim id, the submitted entry and the reset
     * on close.
     */
    @Inject
    internal lateinit var submitCurrentClaimUseCase: WellnessForm

    /**
     * Turns a failed Result's error into the value stored in state.error, which showSubmitError
     * displays.
     */
    @Inject
    @Named
    internal lateinit var errorTranslator: ErrorTranslator

    /**
     * Builds a used, preselected model. The enrollment flag is true only when the owner's summary
     * holds an item whose id equals lineItemId, so summary ids [5, 9] mark item 9 but not item 7.
     * A null owner, summary or item list gives false.
     */
    private fun toLineItemModel(
        item: AiClaimLineItemEntity
    ) = ReceiptItemMapper.toReceiptItemModel(
        item = item,
        isUsed = true,
        isSelected = true,
        isEnrollDueToServiceDate = submitCurrentClaimUseCase.owner?.summary?.items?.any {
            it.id == item.lineItemId
        } ?: false,
        isScanned = false
    )

    /**
     * Runs from doFinally in onSubmitFeedback, so the busy flag clears and the dialog closes after
     * both success and error.
     */
    private fun finishSubmitting() {
        view?.state?.busy = false
        view?.dismissDialog()
    }

    override fun attachView(view: ClaimsAiView) {
        super.attachView(view)

        // The header is set before the error checks, so it appears on error screens too.
        view.state?.header = submitCurrentClaimUseCase.name

        // Saved failures are checked in a fixed priority: error, then errorVisible, then
        // receiptFailure. The first match shows its screen and returns, so a reattach never
        // restarts loading or processing.
        if (view.state?.error != null) {
            view.showSubmitError()
            return
        } else if (view.state?.errorVisible == true) {
            view.showProcessingFailed()
            return
        } else if (view.state?.receiptFailure != null) {
            view.showReceiptFailure()
            return
        }

        when {
            // A non-empty reference means an analysis already exists, so items come from the
            // stored result. A null or empty reference starts processing instead.
            !submitCurrentClaimUseCase.reference.isNullOrEmpty() -> loadLineItems()
            else -> processReceipt()
        }
    }

    private fun processReceipt() {
        addDisposable(
            claimsAiUseCase
                .processReceipt()
                .observeOn(AppSchedulers.main())
                .doOnSubscribe {
                    // The flag is set at subscription, so the loader shows before the call
                    // returns.
                    view?.state?.processing = true
                    view?.refreshLoading()
                }
                .doOnSuccess {
                    // On success the result data is taken as the task id, and the first status
                    // check runs REFRESH_INTERVAL seconds later. Meanwhile the view leaves its
                    // loading state and shows the submitted screen at once.
                    if (it.isSuccess) {
                        addDisposable(
                            Observable
                                .timer(REFRESH_INTERVAL, TimeUnit.SECONDS)
                                .doOnNext { _ -> startPolling(it.data as String) }
                                .subscribe()
                        )
                        view?.state?.processing = false
                        view?.refreshLoading()
                        view?.state?.completed = true
                        view?.showSubmitted()
                        return@doOnSuccess
                    }

                    // errorVisible stays on the state, so a later attachView goes straight to the
                    // processing-failed screen.
                    view?.state?.errorVisible = true
                    view?.showProcessingFailed()
                }
                .subscribe()
        )
    }

    private fun loadLineItems() {
        view?.state?.apply {
            // A missing result or missing lineItems makes all three lists empty rather than null.
            val response = claimsAiUseCase.getAnalysisResult()?.aiClaimsStatusResponse
            // ELIGIBLE and MID_CONFIDENCE share a list, as do INELIGIBLE and LOW_CONFIDENCE. Items
            // of any other category, such as SCANNED, go into none of the lists.
            eligibleItems = response?.lineItems.orEmpty()
                .filter {
                    it.category == LineItemCategory.ELIGIBLE ||
                        it.category == LineItemCategory.MID_CONFIDENCE
                }
                .map { toLineItemModel(it) }
            dualPurposeItems = response?.lineItems.orEmpty()
                .filter { it.category == LineItemCategory.DUAL_PURPOSE }
                .map { toLineItemModel(it) }
            ineligibleItems = response?.lineItems.orEmpty()
                .filter {
                    it.category == LineItemCategory.INELIGIBLE ||
                        it.category == LineItemCategory.LOW_CONFIDENCE
                }
                .map { toLineItemModel(it) }
        }

        // The lists are redrawn before the file name and actions, so the actions see the new
        // lists.
        view?.updateItemLists()
        updateReceiptFileName()
        view?.updateActions()
    }

    /**
     * Each call makes one status request. The poller schedules the next call, so requests form a
     * chain rather than overlapping on an interval.
     */
    private fun startPolling(taskId: String) {
        addDisposable(
            (claimsAiUseCase.checkTaskStatus(taskId) as Single<Result<AiClaimStatusResponse>>)
                .toObservable()
                .observeOn(AppSchedulers.main())
                .doOnNext(ReceiptTaskPoller(taskId))
                .subscribe()
        )
    }

    /**
     * Holds the task id so that every rescheduled poll asks about the same task.
     */
    private inner class ReceiptTaskPoller(
        private val taskId: String
    ) : Consumer<Result<AiClaimStatusResponse>> {

        override fun accept(result: Result<AiClaimStatusResponse>) {
            handleResult(result)
        }

        private fun handleResult(result: Result<AiClaimStatusResponse>) {
            if (result.isSuccess()) {
                val response = result.data as AiClaimStatusResponse
                // The claim id is stored on every successful response, whatever its status.
                submitCurrentClaimUseCase.setNote(response.aiClaimId)
                val status = response.status
                when (status) {
                    // Only SCANNED items are kept here. They are built unused and unselected and
                    // are never marked for enrollment.
                    ClaimStatus.SCAN_COMPLETE -> {
                        view?.state?.apply {
                            scannedItems = response.lineItems.filter {
                                it.category == LineItemCategory.SCANNED
                            }.map {
                                ReceiptItemMapper.toReceiptItemModel(
                                    item = it,
                                    isUsed = false,
                                    isSelected = false,
                                    isEnrollDueToServiceDate = false,
                                    isScanned = true
                                )
                            }
                        }
                        view?.showScanned()
                    }

                    // Partial results fill the lists with nothing selected, so the user has not
                    // chosen items while analysis is still running.
                    ClaimStatus.PARTIAL_RESULT -> {
                        applyLineItems(false, response.lineItems)
                        view?.showPartial()
                        updateReceiptFileName()
                    }

                    // Final statuses clear completed. With items present, they are applied
                    // preselected. With no items, the processing error picks the failure screen.
                    ClaimStatus.FAILED, ClaimStatus.SUCCEEDED -> {
                        view?.state?.completed = false
                        updateReceiptFileName()

                        if (response.lineItems.isNotEmpty()) {
                            applyLineItems(true, response.lineItems)
                        } else {
                            // Several processing errors map one-to-one.
                            // TOTAL_AMOUNT_EXCEED_THRESHOLD and LINE_ITEM_MOUNT_EXCEED_THRESHOLD
                            // both map to TOTAL_AMOUNT_EXCEEDS_THRESHOLD, and any unlisted or null
                            // error maps to GPT_FAILED.
                            view?.state?.receiptFailure = when (response.processingError) {
                                ProcessingError.NO_CONTENT -> ReceiptFailure.NO_DATA_FOUND
                                ProcessingError.MULTIPLE_RECEIPTS -> ReceiptFailure.MULTIPLE_RECEIPTS
                                ProcessingError.NO_TOTAL_AMOUNT -> ReceiptFailure.NO_TOTAL_AMOUNT
                                ProcessingError.EXCEED_MAX_ITEM_COUNT -> ReceiptFailure.EXCEED_MAX_ITEM_COUNT
                                ProcessingError.MISSING_ITEM_DESCRIPTION -> ReceiptFailure.MISSING_IEM_DESCRIPTION
                                ProcessingError.AMOUNT_MISMATCH -> ReceiptFailure.AMOUNT_MISMATCH
                                ProcessingError.NO_PRICE -> ReceiptFailure.NO_PRICE
                                ProcessingError.NO_RX_OTC -> ReceiptFailure.NO_RX_OTC
                                ProcessingError.TOTAL_AMOUNT_EXCEED_THRESHOLD,
                                ProcessingError.LINE_ITEM_MOUNT_EXCEED_THRESHOLD -> {
                                    ReceiptFailure.TOTAL_AMOUNT_EXCEEDS_THRESHOLD
                                }

                                else -> ReceiptFailure.GPT_FAILED
                            }
                            view?.showReceiptFailure()
                        }
                    }

                    else -> {}
                }

                // Keeps polling until the task reaches a final status.
                when (status) {
                    ClaimStatus.SUCCEEDED,
                    ClaimStatus.FAILED,
                        -> Unit

                    else -> run {
                        // SCAN_COMPLETE, PARTIAL_RESULT and any status not handled above all
                        // schedule another single request after REFRESH_INTERVAL seconds.
                        addDisposable(
                            Observable
                                .timer(REFRESH_INTERVAL, TimeUnit.SECONDS)
                                .doOnNext { startPolling(taskId) }
                                .subscribe()
                        )
                    }
                }
            } else {
                // A failed result does not reschedule, so polling stops here. The translated error
                // stays on the state for the next attachView.
                view?.state?.error = errorTranslator.translate(result.error)
                view?.showSubmitError()
            }
        }
    }

    private fun updateReceiptFileName() {
        // Only the owner's first file is used. With no file, the method returns before touching
        // state or the view.
        val receiptPath = submitCurrentClaimUseCase.owner?.details?.files?.firstOrNull() as String? ?: return
        view?.state?.receiptPath = receiptPath
        // The first 11 characters of the stored file name are replaced by "receipt_".
        view?.state?.receiptName = receiptPath
            .substringAfterLast('/')
            .substringBeforeLast('_')
            .run {
                // For example, "/files/ABCDEFGHIJKlunch_77.jpg" becomes "ABCDEFGHIJKlunch" after
                // the two substring calls. Its first 11 characters are then swapped for the
                // prefix, giving "receipt_lunch".
                this.replace(
                    oldValue = this.substring(0..10),
                    newValue = "receipt_",
                    ignoreCase = false
                )
            }

        view?.refreshReceiptName()
    }

    /**
     * Unlike toLineItemModel, the enrollment flag comes from the item itself. It is true only for
     * ELIGIBLE items whose totalAmount is above zero, with a null amount counted as 0.0. ELIGIBLE
     * 12.5 gives true, while MID_CONFIDENCE 12.5 or ELIGIBLE with a null amount gives false.
     */
    private fun applyLineItems(
        isSelected: Boolean,
        items: List<AiClaimLineItemEntity>
    ) {
        view?.state?.apply {
            eligibleItems = items
                .filter {
                    it.category == LineItemCategory.ELIGIBLE ||
                        it.category == LineItemCategory.MID_CONFIDENCE
                }
                .map {
                    ReceiptItemMapper.toReceiptItemModel(
                        item = it,
                        isUsed = true,
                        isSelected = isSelected,
                        isEnrollDueToServiceDate = it.category == LineItemCategory.ELIGIBLE &&
                            (it.totalAmount ?: 0.0) > 0.0,
                        isScanned = false
                    )
                }
            ineligibleItems = items
                .filter {
                    it.category == LineItemCategory.INELIGIBLE ||
                        it.category == LineItemCategory.LOW_CONFIDENCE
                }
                .map {
                    ReceiptItemMapper.toReceiptItemModel(
                        item = it,
                        isUsed = true,
                        isSelected = isSelected,
                        isEnrollDueToServiceDate = false,
                        isScanned = false
                    )
                }
            dualPurposeItems = items
                .filter {
                    it.category == LineItemCategory.DUAL_PURPOSE
                }
                .map {
                    ReceiptItemMapper.toReceiptItemModel(
                        item = it,
                        isUsed = true,
                        isSelected = isSelected,
                        isEnrollDueToServiceDate = false,
                        isScanned = false
                    )
                }
        }

        // Only the lists are redrawn here. Actions are not refreshed by this method.
        view?.updateItemLists()
    }

    /**
     * The elvis operator keeps the return type Unit when no view is attached.
     */
    override fun onRefresh() = view?.refreshItems() ?: Unit

    override fun onToggleDetails() {
        // Each toggle needs its flag to be set already, because !! throws on null.
        view?.state?.apply { detailsExpanded = !detailsExpanded!! }
        view?.updateActions()
    }

    override fun onToggleTimeline() {
        view?.state?.apply { timelineVisible = !timelineVisible!! }
        view?.updateTimeline()
    }

    override fun onToggleMissingItems() {
        view?.state?.apply { missingVisible = !missingVisible!! }
        view?.updateMissingItems()
    }

    /**
     * All three lists are searched, so an id found in more than one list is flipped in each. Only
     * lists holding the id get their refresh, but refreshSelections always runs.
     */
    override fun onItemToggled(lineItemId: Long) {
        view?.state?.eligibleItems
            ?.firstOrNull { it.lineItemId == lineItemId }
            ?.let {
                it.isSelected = it.isSelected.not()
                view?.refreshEligibleSelection()
            }
        view?.state?.ineligibleItems
            ?.firstOrNull { it.lineItemId == lineItemId }
            ?.let {
                it.isSelected = it.isSelected.not()
                view?.refreshIneligibleSelection()
            }
        view?.state?.dualPurposeItems
            ?.firstOrNull { it.lineItemId == lineItemId }
            ?.let {
                it.isSelected = it.isSelected.not()
                view?.refreshDualSelection()
            }

        view?.refreshSelections()
    }

    override fun onCancel() {
        claimsAiUseCase.cancelAnalysis()
        view?.showCancelled()
    }

    /**
     * Requires a stored analysis result, because !! throws when it or its status response is
     * missing.
     */
    override fun onSubmit() {
        val response = claimsAiUseCase.getAnalysisResult()?.aiClaimsStatusResponse!!
        // Selection is read from the model flags across all three lists, including preselected
        // items the user never touched.
        val selectedItems = (
            view?.state?.eligibleItems.orEmpty() +
                view?.state?.ineligibleItems.orEmpty() +
                view?.state?.dualPurposeItems.orEmpty()
            ).filter { it.isSelected }
        // Models are matched back to entities by lineItemId, so the original entities are
        // submitted in response order. Null lineItems submits an empty list.
        val selectedLineItems = response.lineItems?.filter {
            selectedItems.any { item -> item.lineItemId == it.lineItemId }
        } ?: emptyList()

        submitCurrentClaimUseCase.addEntry(
            response.providerName.orEmpty(),
            response.serviceDate,
            response.aiClaimId,
            selectedLineItems
        )

        // Feedback is marked as required only after the entry has been added.
        claimsAiUseCase.setFeedbackRequired(true)
        view?.showSubmitReady()
    }

    override fun onRetry() = view?.showRetry() ?: Unit

    override fun onClearError() {
        // Clearing progress makes a later onSubmitFeedback show the unavailable screen until
        // onProgress sets a value again.
        view?.state?.progress = null
        view?.clearError()
    }

    override fun onProgress(value: Int) {
        // The stored value becomes the first argument of submitFeedback.
        view?.state?.progress = value
        view?.showProgress(value)
        view?.refreshProgress()
    }

    override fun onSubmitFeedback() {
        // A null progress never reaches the use case. Otherwise progress is sent along with the
        // search query, which becomes an empty string when absent.
        when (val progress = view?.state?.progress) {
            null -> view?.showFeedbackUnavailable()

            else -> {
                view?.showFeedbackSending()
                addDisposable(
                    claimsAiUseCase
                        .submitFeedback(progress, view?.state?.searchQuery.orEmpty())
                        .observeOn(AppSchedulers.main())
                        .doOnSubscribe {
                            // Busy is set when the request subscribes and cleared by
                            // finishSubmitting in doFinally.
                            view?.state?.busy = true
                            view?.dismissDialog()
                        }
                        .doOnSuccess {
                            when {
                                it.isSuccess() -> view?.showFeedbackSuccess()
                                else -> {
                                    // A failed feedback result reuses the submit-error path,
                                    // leaving the translated error on the state.
                                    view?.state?.error = errorTranslator.translate(it.error)
                                    view?.showSubmitError()
                                }
                            }
                        }
                        .doFinally { finishSubmitting() }
                        .subscribe()
                )
            }
        }
    }

    override fun onClose() {
        // The claim state is reset before the content is hidden.
        submitCurrentClaimUseCase.resetState()
        view?.hideContent()
    }

    companion object {
        /**
         * Seconds to wait both between starting processing and the first status check and between
         * later status checks.
         */
        private const val REFRESH_INTERVAL = 3L
    }
}
