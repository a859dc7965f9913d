/*
 * Shows the analysis of one receipt: first a staged processing banner with a progress bar, then
 * the scanned line items split into eligible, dual-purpose and ineligible lists that the user
 * toggles before submitting or cancelling. An injected presenter drives the screen by calling the
 * ClaimsAiView methods at the end of the class, and each of them delegates to one of the
 * fragment's own steps. Those steps read the shared ClaimsAiState in state, which onViewSetup
 * creates or restores and which some steps also write (reviewDialogPending, error, searchQuery).
 * Taps on items, headers and buttons go back to the presenter, and every back press goes to
 * presenter.onCancel.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow.claims_ai

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import app.ui.image.BitmapLoader
import app.ui.binding.ClaimsAiReceiptLineItemsBinding
import android.content.DialogInterface
import app.dialog.DialogOptions
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bitmap.SubsetBitmapLoader
import callbacks.ReceiptItemListener
import com.elrifen.d_entity.bean.ClaimsAiErrorCode
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.comm.FileStreamSource
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import claims.ClaimsAiPresenter
import claims.ClaimsAiView
import claims.ClaimsAiState
import feedback.ClaimsAiInfoView
import feedback.SurveyFeedbackView
import feedback.SurveyRatingListener
import images.FileImageItem
import images.ImageItems
import android.widget.ImageView.ScaleType
import javax.inject.Inject
import locator.ServiceLocator
import app.billing.ReceiptItemModel
import app.pdf.render.PageBitmapSpec
import recycler.ProvidersAdapter
import app.presenter.BaseViewState

class ClaimsAiReceiptLineItemsFragment :
    BaseFragment<ClaimsAiReceiptLineItemsBinding>(),
    ClaimsAiView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ClaimsAiReceiptLineItemsBinding
        get() = ClaimsAiReceiptLineItemsBinding::inflate

    /**
     * Posts each loaded bitmap onto previewHiRes; the start and finish events are ignored.
     */
    inner class ThumbnailCallback : BitmapLoader.Callback {
        override fun onLoadingStarted() {
        }

        override fun onBitmapLoaded(index: Int, highResBitmap: Bitmap?) {
            // The bitmap is applied on the view's own thread.
            binding.previewHiRes.post(Runnable { binding.previewHiRes.setImageBitmap(highResBitmap) })
        }

        override fun onLoadingFinished() {
        }
    }

    class IOException : RuntimeException()


    /**
     * Shared screen state. Every update method reads it with null-safe calls, so a null state
     * behaves like empty lists and false flags.
     */
    override var state: ClaimsAiState? = null
    private var dialog: AlertDialog? = null
    /**
     * Set by showSendFeedback; dismissFeedback, onFeedbackDismissed and onSurveyRating do nothing
     * until then.
     */
    private var feedbackView: SurveyFeedbackView? = null
    private var infoView: ClaimsAiInfoView? = null

    /**
     * Must be injected before setupViews attaches it, since click handlers and adapter listeners
     * call it.
     */
    @Inject
    lateinit var presenter: ClaimsAiPresenter

    /**
     * One adapter per list. Each is bound to its RecyclerView in onViewReady and refilled through
     * setItems when the presenter reports changes.
     */
    private val scanningAdapter = ProvidersAdapter()
    private val eligibleAdapter = ProvidersAdapter()
    private val notEligibleAdapter = ProvidersAdapter()
    private val eligibleWithDnAdapter = ProvidersAdapter()

    /**
     * Returns the same object as state, so in-place edits are visible through both.
     */
    override val viewState: ClaimsAiState? get() = getLineItemsViewState()

    fun getLineItemsViewState(): ClaimsAiState? = state

    /**
     * Updates the processing banner: title, optional second line and progress bar. The empty
     * default submessage hides the second line with GONE, so it takes no space. setProgress is
     * called with animate true, so the bar moves to the new value instead of jumping.
     */
    private fun showAnimatedMessage(
        animation: AlphaAnimation,
        progress: Int,
        message: String,
        submessage: String = ""
    ) {
        applyAnimationTiming(animation)
        binding.processingTitleTv.text = message
        if (submessage.isNotEmpty()) {
            binding.processingMessageTv.visibility = View.VISIBLE
            binding.processingMessageTv.text = submessage
        } else {
            binding.processingMessageTv.visibility = View.GONE
        }
        binding.processingProgressBar.setProgress(progress, true)
    }

    /**
     * Wires one list with a vertical LinearLayoutManager and the shared line-item holder factory.
     * A tap sends the item's id to presenter.onItemToggled. A null list is shown as empty.
     */
    private fun setupAdapter(
        recyclerView: RecyclerView,
        adapter: ProvidersAdapter,
        items: List<ReceiptItemModel>?
    ) {
        adapter.setViewHolderFactory(ClaimsAiReceiptItemsViewHolder.ViewHolderFactory())
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : ReceiptItemListener {
            override fun onItemClicked(itemId: Long) {
                presenter.onItemToggled(itemId)
            }
        })
        adapter.setItems(items ?: emptyList<ReceiptItemModel>())
    }

    /**
     * Waits 100 ms, then runs over 1000 ms.
     */
    private fun applyAnimationTiming(animation: AlphaAnimation) {
        animation.startOffset = 100
        animation.duration = 1000
    }

    /**
     * Builds an image item from state.receiptPath and picks a decode spec by its type. loadBitmap
     * may return a bitmap at once, which is shown immediately, or deliver it later through the
     * callback, which sets the same ImageView. The receipt name is set in either case.
     */
    private fun loadThumbnail() {
        val imageItem = ImageItems
            .fromPaths(listOf(state?.receiptPath), true)[0]
        val source = FileStreamSource(imageItem.path, imageItem.isEncrypted)
        // PDF pages are rendered small; plain images are decoded at full size
        val receiptImage = if (imageItem is FileImageItem) {
            PageBitmapSpec(source, intArrayOf(100, 100), imageItem.pageIndex)
        } else {
            // Int.MAX_VALUE bounds put no size limit on the decode; RGB_565 uses two bytes per
            // pixel, half of ARGB_8888.
            SubsetBitmapLoader(
                source,
                intArrayOf(Int.MAX_VALUE, Int.MAX_VALUE),
                null,
                ScaleType.CENTER_INSIDE,
                Bitmap.Config.RGB_565
            )
        }
        // The callback ignores the id it gets back, so request id 1 only labels this load.
        val bitmap = ServiceLocator.get(BitmapLoader::class.java).loadBitmap(
            1,
            object : BitmapLoader.Callback {
                override fun onLoadingStarted() {}
                override fun onBitmapLoaded(id: Int, loaded: Bitmap?) { loaded?.let { binding.receiptThumbnailIv.setImageBitmap(it) } }
                override fun onLoadingFinished() {}
            },
            receiptImage
        )
        if (bitmap != null) {
            binding.receiptThumbnailIv.setImageBitmap(bitmap)
        }
        binding.receiptNameTv.text = state?.receiptName
    }

    /**
     * Shows or hides each section header from its flag. A visible header gets a click that toggles
     * its section through the presenter, plus a count label; with 3 eligible items, 3 fills the
     * eligible count format. A hidden header also loses its listener. All three adapters are
     * refilled at the end, whatever the flags.
     */
    private fun updateStatusItems(
        isEligibleVisible: Boolean,
        isIneligibleVisible: Boolean,
        isEligibleOnDnVisible: Boolean
    ) {
        if (isEligibleVisible) {
            binding.eligibleItemsHeader.setOnClickListener {
                presenter.onToggleDetails()
            }
            binding.eligibleItemsHeader.visibility = View.VISIBLE
            binding.eligibleItemsCountTv.text = String.format(
                getString(R.string.cai_lbl_eligible_items_on_receipt),
                state?.eligibleItems?.size
            )
        } else {
            binding.eligibleItemsHeader.setOnClickListener(null)
            binding.eligibleItemsHeader.visibility = View.GONE
        }
        if (isIneligibleVisible) {
            binding.ineligibleItemsHeader.setOnClickListener {
                presenter.onToggleMissingItems()
            }
            binding.ineligibleItemsHeader.visibility = View.VISIBLE
            binding.ineligibleItemsCountTv.text = String.format(
                getString(R.string.cai_lbl_eligible_on_dn_count),
                state?.ineligibleItems?.size
            )
        } else {
            binding.ineligibleItemsHeader.setOnClickListener(null)
            binding.ineligibleItemsHeader.visibility = View.GONE
        }
        if (isEligibleOnDnVisible) {
            binding.eligibleWithDnHeader.setOnClickListener {
                presenter.onToggleTimeline()
            }
            binding.eligibleWithDnHeader.visibility = View.VISIBLE
            binding.eligibleWithDnCountTv.text = String.format(
                getString(R.string.cai_lbl_not_eligible_otc_count),
                state?.dualPurposeItems?.size
            )
        } else {
            binding.eligibleWithDnHeader.setOnClickListener(null)
            binding.eligibleWithDnHeader.visibility = View.GONE
        }
        eligibleAdapter.setItems(state?.eligibleItems ?: emptyList<ReceiptItemModel>())
        eligibleWithDnAdapter.setItems(state?.dualPurposeItems ?: emptyList<ReceiptItemModel>())
        notEligibleAdapter.setItems(state?.ineligibleItems ?: emptyList<ReceiptItemModel>())
    }

    /**
     * Shows eligibleWithDnNote when at least one dual-purpose item is selected; a null or empty
     * list hides it.
     */
    private fun updateEligibleVisibility() {
        val dataset = state?.dualPurposeItems
        binding.eligibleWithDnNote.visibility =
            if (dataset != null && dataset.any { it.isSelected }) View.VISIBLE else View.GONE
    }

    /**
     * Shows ineligibleNote when at least one ineligible item is selected; a null or empty list
     * hides it.
     */
    private fun updateEligibleWithDnVisibility() {
        val dataset = state?.ineligibleItems
        binding.ineligibleNote.visibility =
            if (dataset != null && dataset.any { it.isSelected }) View.VISIBLE else View.GONE
    }

    /**
     * When detailsExpanded is true, the eligible section opens with the checkmark icon, list and
     * divider; when it is false or state is null, the section collapses.
     */
    fun updateHeaderIcon() {
        if (state?.detailsExpanded == true) {
            binding.eligibleStatusIv.setImageResource(R.drawable.eb_ic_checkmark)
            binding.eligibleItemsRv.visibility = View.VISIBLE
            binding.eligibleItemsDivider.visibility = View.VISIBLE
        } else {
            binding.eligibleStatusIv.setImageResource(R.drawable.eb_ic_no_eligible_items_on_receipt)
            binding.eligibleItemsRv.visibility = View.GONE
            binding.eligibleItemsDivider.visibility = View.GONE
        }
    }

    /**
     * Always true, so showSubmitReady always goes through the feedback survey.
     */
    fun isWithFeedbackEnabled(): Boolean = true

    /**
     * With no items at all, only cancel is offered. Otherwise submit is shown, and it is enabled
     * with the primary colors once any item in any list is selected. allEmpty needs all three
     * lists non-null and empty, so eligible empty with dual-purpose null takes the submit path,
     * with submit disabled.
     */
    fun updateButtons() {
        val allEmpty = state?.eligibleItems?.isEmpty() == true &&
                state?.dualPurposeItems?.isEmpty() == true &&
                state?.ineligibleItems?.isEmpty() == true
        if (allEmpty) {
            binding.cancelBtn.visibility = View.VISIBLE
            binding.submitBtn.visibility = View.GONE
        } else {
            binding.cancelBtn.visibility = View.GONE
            binding.submitBtn.visibility = View.VISIBLE
            val isSubmitEnabled = (state?.eligibleItems?.any { it.isSelected } == true) ||
                    (state?.dualPurposeItems?.any { it.isSelected } == true) ||
                    (state?.ineligibleItems?.any { it.isSelected } == true)
            binding.submitBtn.isEnabled = isSubmitEnabled
            binding.submitBtn.setBackgroundColor(
                requireContext().getColor(
                    if (isSubmitEnabled) R.color.eb_primary else R.color.eb_disabled_button_background
                )
            )
            binding.submitBtn.setTextColor(
                requireContext().getColor(
                    if (isSubmitEnabled) R.color.w100 else R.color.eb_disabled_button_body
                )
            )
        }
    }

    /**
     * Switches from scanning to results. The processing banner is hidden only when processing has
     * stopped and completed is still false; when completed it is left as it is. Title order: any
     * eligible item wins, then any dual-purpose item, else the no-eligible title. For example, 0
     * eligible and 2 dual-purpose items give the eligible-with-dn title.
     */
    fun showResults() {
        val viewState = state
        if (viewState != null && !viewState.processing) {
            if (!state!!.completed) {
                binding.processingLayout.visibility = View.GONE
                binding.resultTitleTv.visibility = View.VISIBLE
            }
        }
        binding.scanningLayout.visibility = View.GONE
        binding.resultsLayout.visibility = View.VISIBLE
        val hasEligibleItems = state?.eligibleItems?.isNotEmpty() == true
        val hasEligibleWithDnItems = state?.dualPurposeItems?.isNotEmpty() == true
        val hasIneligibleItems = state?.ineligibleItems?.isNotEmpty() == true
        val title = if (hasEligibleItems) {
            getString(R.string.cai_lbl_review_eligible_items)
        } else if (hasEligibleWithDnItems) {
            getString(R.string.cai_lbl_review_eligible_with_dn_items)
        } else {
            getString(R.string.cai_lbl_no_eligible_items)
        }
        binding.resultTitleTv.text = title
        updateStatusItems(hasEligibleItems, hasIneligibleItems, hasEligibleWithDnItems)
        updateButtons()
    }

    /**
     * When timelineVisible is true, the dual-purpose list opens and its note follows the
     * selection; when it is closed, the note is hidden too.
     */
    fun updateEligibleWithDnState() {
        if (state?.timelineVisible == true) {
            binding.eligibleWithDnStatusIv.setImageResource(R.drawable.eb_ic_checkmark)
            binding.claimsAiEligibleWithDnRv.visibility = View.VISIBLE
            updateEligibleVisibility()
        } else {
            binding.eligibleWithDnStatusIv.setImageResource(R.drawable.eb_ic_no_eligible_items_on_receipt)
            binding.claimsAiEligibleWithDnRv.visibility = View.GONE
            binding.eligibleWithDnNote.visibility = View.GONE
        }
    }

    /**
     * Shows the review prompt once per pending flag, because the flag is cleared right after the
     * dialog is requested. The positive button (which == -1, DialogInterface.BUTTON_POSITIVE)
     * calls presenter.onCancel, and any other button calls presenter.onClose.
     */
    fun showReviewDialog() {
        val viewState = state
        if (viewState != null && viewState.reviewDialogPending) {
            dialogCreator.showSimpleDialog(
                requireContext(),
                getString(R.string.cai_ttl_review_items),
                getString(R.string.cai_msg_review_items),
                getString(R.string.ok),
                getString(R.string.cai_cancel_and_submit),
                DialogInterface.OnClickListener { _, which ->
                    if (which == -1) presenter.onCancel() else presenter.onClose()
                }
            )
            state?.reviewDialogPending = false
        }
    }

    /**
     * Staged banner: progress 0 now, then a step every 2000 ms while processing stays true,
     * reaching 0 with the detail line at 2 s, 10 at 4 s, 20 at 6 s, 30 at 8 s, 40 at 10 s and 50
     * at 12 s. Each step is posted by the one before it. A step returns early when the fragment is
     * not resumed, which ends the rest of the chain. A step whose processing check fails skips its
     * message but still posts the next step.
     */
    fun startProcessingAnimation() {
        val animation = AlphaAnimation(0.0f, 1.0f)
        showAnimatedMessage(animation, 0, getString(R.string.cai_processing))
        if (state?.processing == true) {
            binding.processingLayout.postDelayed({
                if (!isResumed) return@postDelayed
                if (state?.processing == true) {
                    showAnimatedMessage(
                        animation,
                        0,
                        getString(R.string.cai_processing),
                        getString(R.string.cai_processing_msg)
                    )
                }
                binding.processingLayout.postDelayed({
                    if (!isResumed) return@postDelayed
                    if (state?.processing == true) {
                        showAnimatedMessage(
                            animation,
                            10,
                            getString(R.string.cai_processing),
                            getString(R.string.cai_processing_msg)
                        )
                    }
                    binding.processingLayout.postDelayed({
                        if (!isResumed) return@postDelayed
                        if (state?.processing == true) {
                            showAnimatedMessage(animation, 20, getString(R.string.cai_processing_receipt))
                        }
                        binding.processingProgressBar.postDelayed({
                            if (!isResumed) return@postDelayed
                            if (state?.processing == true) {
                                showAnimatedMessage(animation, 30, getString(R.string.cai_processing_receipt))
                            }
                            binding.processingProgressBar.postDelayed({
                                if (!isResumed) return@postDelayed
                                if (state?.processing == true) {
                                    showAnimatedMessage(animation, 40, getString(R.string.cai_processing_items))
                                }
                                binding.processingProgressBar.postDelayed({
                                    if (!isResumed) return@postDelayed
                                    if (state?.processing == true) {
                                        showAnimatedMessage(
                                            animation,
                                            50,
                                            getString(R.string.cai_processing_items),
                                            getString(R.string.cai_processing_items_msg)
                                        )
                                    }
                                }, 2000L)
                            }, 2000L)
                        }, 2000L)
                    }, 2000L)
                }, 2000L)
            }, 2000L)
        }
    }

    /**
     * Keeps the view in infoView; its learn-more text opens the help page in a browser.
     */
    fun showLearnMoreDialog() {
        val infoView = ClaimsAiInfoView(requireContext())
        this.infoView = infoView
        infoView.learnMoreTextView.setOnClickListener {
            showHelpPage()
        }
        dialogCreator.showViewDialog(requireContext(), this.infoView!!)
    }

    /**
     * Continues the banner after submission: 60 now, and if completed, 60 again at 2 s, 70 at 4 s
     * and 80 at 6 s. Unlike the first chain, these steps check only isResumed and not state.
     */
    fun startSecondStatus() {
        val animation = AlphaAnimation(0.0f, 1.0f)
        showAnimatedMessage(animation, 60, getString(R.string.cai_processing_eligibility))
        if (state?.completed == true) {
            binding.processingLayout.postDelayed({
                if (!isResumed) return@postDelayed
                showAnimatedMessage(animation, 60, getString(R.string.cai_processing_eligibility))
                binding.processingLayout.postDelayed({
                    if (!isResumed) return@postDelayed
                    showAnimatedMessage(animation, 70, getString(R.string.cai_processing_complete))
                    binding.processingProgressBar.postDelayed({
                        if (!isResumed) return@postDelayed
                        showAnimatedMessage(animation, 80, getString(R.string.cai_processing_complete))
                    }, 2000L)
                }, 2000L)
            }, 2000L)
        }
    }

    /**
     * Makes the scanning list visible and fills it with the scanned items, or with none for a null
     * list.
     */
    fun showScanningItems() {
        binding.scanningItemsRv.visibility = View.VISIBLE
        scanningAdapter.setItems(state?.scannedItems ?: emptyList<ReceiptItemModel>())
    }

    /**
     * The eligible count, 0 for a null state, picks the plural form and also fills its
     * placeholder. Progress moves to 80 now and, when completed, to 90 two seconds later.
     */
    fun showItemCount() {
        val resources = requireContext().resources
        val totalItems = resources.getQuantityString(
            R.plurals.cai_lbl_title_item_discovered,
            getLineItemsViewState()?.eligibleItems?.size ?: 0,
            getLineItemsViewState()?.eligibleItems?.size ?: 0
        )
        val animation = AlphaAnimation(0.0f, 1.0f)
        showAnimatedMessage(animation, 80, totalItems)
        if (state?.completed == true) {
            binding.processingProgressBar.postDelayed({
                if (!isResumed) return@postDelayed
                showAnimatedMessage(animation, 90, totalItems)
            }, 2000L)
        }
    }

    /**
     * Starts from a fresh ClaimsAiState and replaces it with the saved one when the bundle holds
     * it, marking it restored. The cast throws if the value saved under viewStateKey is not a
     * ClaimsAiState.
     */
    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = ClaimsAiState()
        if (savedInstanceState != null && savedInstanceState.containsKey(BaseFragment.viewStateKey)) {
            val viewState =
                savedInstanceState.getSerializable(BaseFragment.viewStateKey) as ClaimsAiState
            state = viewState
            viewState.setRestored(true)
        }
    }

    /**
     * Does nothing when state or its error is null.
     */
    fun showErrorDialog() {
        if (state?.error != null) {
            dialogCreator.showSimpleError(
                requireContext(),
                state?.error!!,
                object : DialogOptions {
                    override fun onDismiss(dialog: DialogInterface) = presenter.onCancel()
                },
                null,
                DialogInterface.OnClickListener { _, _ -> presenter.onCancel() }
            )
            // Error details are cleared once the dialog is shown, so later calls do nothing until
            // new details are set. Dismissing and clicking both end in presenter.onCancel.
            state?.error = null
        }
    }

    fun loadReceiptThumbnail() {
        loadThumbnail()
    }

    /**
     * Runs only when state has a receiptFailure. It hides both progress layouts and shows a title
     * and message chosen for that error code. Both when expressions are exhaustive over
     * ClaimsAiErrorCode, so a new code stops compilation until both have a branch. receiptFailure
     * is not cleared here, so another call shows the dialog again. The positive button cancels and
     * the other closes.
     */
    fun showNotEligibleDialog() {
        val viewState = state ?: return
        val errorType = viewState.receiptFailure ?: return
        binding.processingLayout.visibility = View.GONE
        binding.scanningLayout.visibility = View.GONE
        dialogCreator.showSimpleDialog(
            requireContext(),
            when (errorType) {
                ClaimsAiErrorCode.NO_DATA_FOUND -> getString(R.string.cai_ttl_error_no_data_found)
                ClaimsAiErrorCode.MULTIPLE_RECEIPTS -> getString(R.string.cai_ttl_error_too_many_receipts)
                ClaimsAiErrorCode.NO_TOTAL_AMOUNT -> getString(R.string.cai_ttl_error_no_total)
                ClaimsAiErrorCode.EXCEED_MAX_ITEM_COUNT -> getString(R.string.cai_error_max_item_msg)
                ClaimsAiErrorCode.MISSING_IEM_DESCRIPTION -> getString(R.string.cai_ttl_error_no_item)
                ClaimsAiErrorCode.AMOUNT_MISMATCH -> getString(R.string.cai_ttl_error_wrong_item_total)
                ClaimsAiErrorCode.NO_PRICE -> getString(R.string.cai_ttl_error_no_price)
                ClaimsAiErrorCode.NO_RX_OTC -> getString(R.string.cai_no_eligible_items_found_ttl)
                ClaimsAiErrorCode.TOTAL_AMOUNT_EXCEEDS_THRESHOLD -> getString(R.string.cai_ttl_error_high_threshold)
                ClaimsAiErrorCode.GPT_FAILED -> getString(R.string.cai_error_gpt_failed_title)
                ClaimsAiErrorCode.UNKNOWN_ERROR -> getString(R.string.cai_ttl_general_error)
            },
            when (errorType) {
                ClaimsAiErrorCode.NO_DATA_FOUND -> getString(R.string.cai_dialog_error_no_data_found)
                ClaimsAiErrorCode.MULTIPLE_RECEIPTS -> getString(R.string.cai_dialog_error_too_many_receipts)
                ClaimsAiErrorCode.NO_TOTAL_AMOUNT -> getString(R.string.cai_dialog_error_no_total)
                ClaimsAiErrorCode.EXCEED_MAX_ITEM_COUNT -> getString(R.string.cai_error_max_item_description)
                ClaimsAiErrorCode.MISSING_IEM_DESCRIPTION -> getString(R.string.cai_dialog_error_no_item)
                ClaimsAiErrorCode.AMOUNT_MISMATCH -> getString(R.string.cai_dialog_error_wrong_item_total)
                ClaimsAiErrorCode.NO_PRICE -> getString(R.string.cai_dialog_error_no_price)
                ClaimsAiErrorCode.NO_RX_OTC -> getString(R.string.cai_no_eligible_items_found_msg)
                ClaimsAiErrorCode.TOTAL_AMOUNT_EXCEEDS_THRESHOLD -> getString(R.string.cai_dialog_error_high_threshold)
                ClaimsAiErrorCode.GPT_FAILED -> getString(R.string.cai_error_gpt_failed_description)
                ClaimsAiErrorCode.UNKNOWN_ERROR -> getString(R.string.cai_dialog_general_error)
            },
            getString(R.string.ok),
            getString(R.string.cai_cancel_and_submit),
            DialogInterface.OnClickListener { _, which ->
                if (which == -1) presenter.onCancel() else presenter.onClose()
            }
        )
    }

    /**
     * Refills the ineligible list after a toggle and rechecks its note.
     */
    fun updateIneligibleItems() {
        notEligibleAdapter.setItems(state?.ineligibleItems ?: emptyList<ReceiptItemModel>())
        updateEligibleWithDnVisibility()
    }

    fun onBackNavigate() {
        navController.navigateUp()
    }

    /**
     * When missingVisible is true, the ineligible section opens and its note follows the
     * selection; closing it hides the note too.
     */
    fun updateEligibleState() {
        val viewState = state
        if (viewState != null && viewState.missingVisible == true) {
            binding.ineligibleStatusIv.setImageResource(R.drawable.eb_ic_checkmark)
            binding.claimsAiIneligibleRv.visibility = View.VISIBLE
            updateEligibleWithDnVisibility()
        } else {
            binding.ineligibleStatusIv.setImageResource(R.drawable.eb_ic_no_eligible_items_on_receipt)
            binding.claimsAiIneligibleRv.visibility = View.GONE
            binding.ineligibleNote.visibility = View.GONE
        }
    }

    /**
     * Success and failure both navigate from the line items destination to
     * claims_ai_exit_destination.
     */
    fun onSubmitSuccess() {
        navigateIfCurrent(R.id.claims_ai_receipt_line_items, R.id.claims_ai_exit_destination)
    }

    fun onSubmitFailure() {
        navigateIfCurrent(R.id.claims_ai_receipt_line_items, R.id.claims_ai_exit_destination)
    }

    /**
     * A null state counts as not busy, so false is passed.
     */
    fun updateLoading() {
        toggleLoadingDialog(state?.busy == true)
    }

    /**
     * The survey sends its rating to presenter.onProgress, and through showProgress it comes back
     * as onSurveyRating on this same view. On submit, the typed feedback, or an empty string if
     * there is none, is stored in state.searchQuery before presenter.onSubmitFeedback is called.
     * The returned dialog is kept for dismissDialog.
     */
    fun showSendFeedback() {
        val view = SurveyFeedbackView(requireContext(), object : SurveyRatingListener {
            override fun onRatingSelected(rating: Int) {
                presenter.onProgress(rating)
            }
        })
        feedbackView = view
        dialog = dialogCreator.showFeedbackDialog(requireContext(), feedbackView!!) {
            state?.searchQuery = feedbackView?.feedback ?: ""
            presenter.onSubmitFeedback()
        }
    }

    fun dismissFeedback() {
        feedbackView?.close()
    }

    /**
     * Refreshes only the eligible list.
     */
    fun updateIneligibleList() {
        eligibleAdapter.setItems(state?.eligibleItems ?: emptyList<ReceiptItemModel>())
    }

    /**
     * Attaches this view to the presenter again.
     */
    override fun onConnectionRestored() {
        presenter.attachView(this)
    }

    fun showToast() {
        Toast.makeText(
            requireContext(),
            getString(R.string.samsung_health_disconnected_msg),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Wires the header, four buttons and four lists. The header's left button goes through the
     * activity's back dispatcher, so it reaches the callback registered in onCreate. Each adapter
     * starts from the lists state holds at this moment, and later changes arrive through setItems.
     */
    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.setHeaderTitle(state?.header ?: "")
        headerLayout.leftTv.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.submitBtn.setOnClickListener {
            presenter.onSubmit()
        }
        binding.cancelBtn.setOnClickListener {
            presenter.onCancel()
        }
        binding.addItemsBtn.setOnClickListener {
            presenter.onClose()
        }
        binding.retryBtn.setOnClickListener {
            presenter.onRetry()
        }
        binding.processingTitleTv.text = getString(R.string.cai_processing)
        binding.processingMessageTv.text = getString(R.string.cai_processing_msg)
        setupAdapter(binding.scanningItemsRv, scanningAdapter, state?.scannedItems)
        setupAdapter(binding.eligibleItemsRv, eligibleAdapter, state?.eligibleItems)
        setupAdapter(binding.claimsAiIneligibleRv, notEligibleAdapter, state?.ineligibleItems)
        setupAdapter(binding.claimsAiEligibleWithDnRv, eligibleWithDnAdapter, state?.dualPurposeItems)
    }

    override fun dismissDialog() {
        dialog!!.dismiss()
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so the callback is removed with it. While
        // registered, every back press, including the header's left button, goes to
        // presenter.onCancel instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onCancel()
                }
            }
        )
    }

    fun onFeedbackDismissed() {
        feedbackView?.reset()
    }

    fun onSurveyRating(rating: Int) {
        feedbackView?.setSurveyRating(rating)
    }

    /**
     * Refills the dual-purpose list and rechecks its note.
     */
    fun updateEligibleItems() {
        eligibleWithDnAdapter.setItems(state?.dualPurposeItems ?: emptyList<ReceiptItemModel>())
        updateEligibleVisibility()
    }

    /**
     * Opens the help article in an external browser.
     */
    fun showHelpPage() {
        openUrlInBrowser("https://help.example/en/articles/5749543-letter-of-medical-necessity")
    }

    override fun setupViews() {
        // Pairs with onDestroy in releaseViews.
        presenter.attachView(this)
    }

    // What the presenter asks of the screen, done by the screen's own steps above.

    /** The receipt could not be sent for analysis: the flow is left as on a failed submit. */
    override fun showProcessingFailed() = onSubmitFailure()

    /**
     * A rejected receipt is shown as the error-code dialog.
     */
    override fun showReceiptFailure() = showNotEligibleDialog()

    override fun showSubmitError() = showErrorDialog()

    /** The receipt is in; the eligibility check runs while the task is polled. */
    override fun showSubmitted() = startSecondStatus()

    override fun showScanned() = showScanningItems()

    override fun showPartial() = showItemCount()

    /**
     * Cancelling navigates up from this screen.
     */
    override fun showCancelled() = onBackNavigate()

    /** Retrying attaches the presenter again, which starts a new receipt task. */
    override fun showRetry() = onConnectionRestored()

    /** The chosen items are on the claim; the survey comes first when this screen asks for feedback. */
    override fun showSubmitReady() = if (isWithFeedbackEnabled()) showSendFeedback() else onSubmitSuccess()

    /**
     * Sends the rating that the survey passed to presenter.onProgress back into the survey.
     */
    override fun showProgress(value: Int) = onSurveyRating(value)

    /**
     * While feedback is being sent, the survey view is closed.
     */
    override fun showFeedbackSending() = dismissFeedback()

    override fun showFeedbackSuccess() = onSubmitSuccess()

    /** Without a rating no feedback is sent and the flow goes on. */
    override fun showFeedbackUnavailable() = onSubmitSuccess()

    /**
     * Clearing an error resets the feedback survey.
     */
    override fun clearError() = onFeedbackDismissed()

    /**
     * Hiding content leaves the screen the same way a failed submit does.
     */
    override fun hideContent() = onSubmitFailure()

    /**
     * Each call starts a new chain of posted banner steps, alongside any chain that is still
     * running.
     */
    override fun refreshLoading() = startProcessingAnimation()

    /** The survey shows the rating itself (showProgress). */
    override fun refreshProgress() {
    }

    override fun refreshReceiptName() = loadReceiptThumbnail()

    /**
     * Item refreshes and list updates both rebuild the whole results view.
     */
    override fun refreshItems() = showResults()

    override fun refreshSelections() = updateButtons()

    /**
     * Selection refreshes each refill one list: eligible here, then ineligible, then dual-purpose.
     */
    override fun refreshEligibleSelection() = updateIneligibleList()

    override fun refreshIneligibleSelection() = updateIneligibleItems()

    override fun refreshDualSelection() = updateEligibleItems()

    override fun updateItemLists() = showResults()

    /**
     * Section toggles: details opens eligible items, timeline opens dual-purpose items, and
     * missing items opens ineligible items.
     */
    override fun updateActions() = updateHeaderIcon()

    override fun updateTimeline() = updateEligibleWithDnState()

    override fun updateMissingItems() = updateEligibleState()

    /**
     * Screen name used for analytics.
     */
    override val analyticsScreenName: String get() = "Claims AI Service Details"

    override val layoutResId: Int get() = R.layout.fragment_claims_ai_receipt_line_items

    companion object
}
