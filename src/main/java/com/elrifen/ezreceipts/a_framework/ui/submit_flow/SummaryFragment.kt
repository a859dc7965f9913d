/*
 * Shows a claim before it is submitted and carries out the view side of a presenter-driven flow:
 * each SummaryViewHolder override either updates widgets, opens a dialog or navigates, and user
 * actions are sent back to SummaryPresenter. The fragment and the presenter share one
 * SubmitSummary object. The fragment writes fields such as selectedItemIndex, feedback and
 * imageWithExtraItems into it just before calling the matching presenter method, and the presenter
 * reaches the same object through getSummaryState. onViewSetup creates or restores that object,
 * and onViewReady shapes the screen by payment type and claim type, builds the item adapter and
 * binds the texts. The back callback registered in onCreate and the back icon in the header both
 * end in presenter.onBackClicked.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.ColorIds
import com.elrifen.ezreceipts.DimenIds
import com.elrifen.ezreceipts.IntegerIds
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import com.elrifen.ezreceipts.comm.FileStreamSource
import bindings.FragmentSummaryBinding as SummaryBinding3
import com.elrifen.d_entity.bean.ClaimType2
import app.presenter.model.SubmitSummary
import app.obtaro.claims.SummaryPresenter
import app.presenter.model.SummaryViewHolder
import app.billing.ItemInfo
import app.billing.TaxDiscountMode
import recycler.ProvidersAdapter
import feedback.SurveyFeedbackView as FeedbackDialog
import feedback.SurveyRatingListener as FeedbackListener
import app.ui.image.BitmapLoader
import app.ui.image.SpannableTextUtil
import app.bitmap.BitmapLoader as BitmapSource
import app.bitmap.SubsetBitmapLoader
import app.pdf.render.PageBitmapSpec
import images.ImageItems
import images.FileImageItem
import android.widget.ImageView.ScaleType
import images.AllowedCharsFilter
import locator.ServiceLocator
import app.format.DateFormatting
import app.format.UiHelper
import java.io.ByteArrayOutputStream
import java.text.BreakIterator
import java.util.Locale
import javax.inject.Inject

/**
 * Many of the later overrides only forward to another method of this class, so the same widget
 * update can be reached under several presenter-facing names.
 */
class SummaryFragment : BaseFragment<SummaryBinding3>(), SummaryViewHolder {

    companion object {
        /**
         * Gives code outside the class access to the private binding and state of a given
         * instance.
         */
        fun bindingOf(fragment: SummaryFragment): SummaryBinding3 = fragment.binding

        /**
         * Returns the same object as getSummaryState, or null before onViewSetup has run.
         */
        fun submitSummaryOf(fragment: SummaryFragment): SubmitSummary? = fragment.state
    }

    /**
     * Holds null until onViewSetup runs. Most of the predicates below use safe calls, so a null
     * state makes them false, while the methods that use !! on it throw.
     */
    private var state: SubmitSummary? = null
    /**
     * Assigned only in onViewReady. refreshClaimItems, createClaimItemView and renderReceiptImage
     * read it, so calling any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var claimItemsAdapter: ProvidersAdapter
    /**
     * Holds the dialog returned by showSendFeedback. dismissFeedbackDialog dereferences it with
     * !!, so it must only run after a feedback dialog has been shown.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Replaced on each showSendFeedback call. The progress, rating and clear methods use safe
     * calls, so they do nothing when no feedback dialog has been created.
     */
    private var feedbackDialog: FeedbackDialog? = null

    @Inject
    lateinit var presenter: SummaryPresenter

    /**
     * Returns the live object rather than a copy, so writes made by the presenter show up in the
     * next widget update.
     */
    override fun getSummaryState(): SubmitSummary? = state


    /**
     * Picks the label of the next button. For HMR the label depends on how many file paths are
     * attached: 0 or 1 path (a missing list counts as 0) gives the single-file text, and 2 or more
     * gives the multiple-files text.
     */
    private fun updateStatusText() {
        val allowedTypes = listOf<ClaimType2?>(
            ClaimType2.HCCR,
            ClaimType2.HMR,
            ClaimType2.UNVERIFIED_TRANSACTION,
            ClaimType2.DENIED_TRANSACTION
        )
        // The type list is matched against claimSubmission.type. The PAY_ME branch below uses
        // isPayMe, which reads state.paymentType.
        if (allowedTypes.contains(state?.claimSubmission?.type)) {
            if (state?.claimSubmission?.type == ClaimType2.HMR) {
                val attachmentCount = getSummaryState()?.claimSubmission?.filesInfo?.filesPath?.size ?: 0
                binding.nextButton.text = if (attachmentCount < 2) {
                    getString(ResourceIds2.next_button_single_file)
                } else {
                    getString(ResourceIds2.next_button_multiple_files)
                }
            } else {
                binding.nextButton.text = getString(ResourceIds2.next_button_receipt)
            }
        } else if (isPayMe) {
            binding.nextButton.text = getString(ResourceIds2.next_button_pay_me)
        } else {
            binding.nextButton.text = getString(ResourceIds2.next_button_default)
        }
    }

    /**
     * Builds the header row that is drawn on top of the exported image. It shows the payment
     * provider name and the sum of all item amounts, where null items and null amounts count as 0.
     * For example, amounts 12.5, null and 7.5 give 20.0, passed to the total_amount_format
     * resource.
     */
    private fun createTotalRow(width: Int, height: Int): LinearLayout {
        val ll = LinearLayout(context)
        val totalRowView = View.inflate(context, ViewIds.layout_summary_total, null)
        // The size comes from the caller so the row matches the receipt bitmap width and the
        // configured row height.
        totalRowView.layoutParams =
            RelativeLayout.LayoutParams(width, height)
        val providerName = totalRowView.findViewById<TextView>(ResourceIds.provider_name)
        providerName.text = state?.claimSubmission?.paymentMethod?.providerName
        var totalSum = 0.0
        state?.claimSubmission?.claimItemsInfo?.getItems()?.forEach {
            totalSum += it?.amount ?: 0.0
        }
        val totalView = totalRowView.findViewById<TextView>(
            ResourceIds.total_amount)
        totalView.text = String.format(resources.getString(ResourceIds2.total_amount_format), totalSum)
        // The row is wrapped in a LinearLayout so that renderReceiptImage can measure, lay out and
        // draw it as a detached view.
        ll.addView(totalRowView)
        return ll
    }

    /**
     * Shows an information dialog for one item, chosen by its tax/discount mode. The !! throws a
     * NullPointerException when the item has no mode. Each branch assigns both the title and the
     * message before they are read below.
     */
    private fun showClaimTypeDialog(claimItemInfo: ItemInfo) {
        val title: String
        val message: String
        when (claimItemInfo.taxDiscountMode!!) {
            TaxDiscountMode.INCLUDES_TAX -> {
                title = getString(ResourceIds2.includes_tax_title)
                message = getString(ResourceIds2.includes_tax_message)
            }
            TaxDiscountMode.INCLUDE_DISCOUNTS -> {
                title = getString(ResourceIds2.include_discounts_title)
                message = getString(ResourceIds2.include_discounts_message)
            }
            TaxDiscountMode.INCLUDE_TAX_AND_DISCOUNTS -> {
                title = getString(ResourceIds2.include_tax_and_discounts_title)
                message = getString(ResourceIds2.include_tax_and_discounts_message)
            }
            TaxDiscountMode.NOT_INCLUDING_TAX -> {
                title = getString(ResourceIds2.not_including_tax_title)
                message = getString(ResourceIds2.not_including_tax_message)
            }
            TaxDiscountMode.NOT_INCLUDED_TAX_AND_DISCOUNTS -> {
                title = getString(ResourceIds2.not_included_tax_and_discounts_title)
                message = getString(ResourceIds2.not_included_tax_and_discounts_message)
            }
        }
        dialogCreator.showMessageDialog(
            requireContext(),
            title.uppercase(),
            message,
            getString(ResourceIds2.ok),
            null,
            null,
            true
        )
    }

    /**
     * Inflates a single item row with no parent and binds it directly through
     * ReceiptItemViewHolder, bypassing the RecyclerView, so it can be measured and drawn
     * off-screen.
     */
    private fun createClaimItemView(position: Int): View {
        val itemView = View.inflate(context,
            ViewIds.item_claim_summary, null)
        val holder = ReceiptItemViewHolder(itemView!!)
        holder.bind(claimItemsAdapter.getItem(position), null)
        return holder.itemView
    }

    /**
     * Splits text into sentences with the default-locale sentence BreakIterator. Each piece runs
     * from one boundary to the next, so trailing spaces stay attached and joining the pieces gives
     * back the input. For example, "Hi. Bye." becomes "Hi. " and "Bye.". An empty string gives an
     * empty list, because next() returns DONE at once.
     */
    private fun splitSentences(text: String): List<String> {
        val parts: MutableList<String> = ArrayList()
        val boundary = BreakIterator.getSentenceInstance()
        boundary.setText(text)

        var start = boundary.first()
        var end = boundary.next()
        while (end != BreakIterator.DONE) {
            val part = text.substring(start, end)
            parts.add(part)
            start = end
            end = boundary.next()
        }
        return parts
    }

    // Draws the total row, the claim items and the receipt into one PNG.
    private fun renderReceiptImage(): ByteArray {
        // With no front image, an empty array is returned and no drawing happens.
        // prepareReceiptImage still stores it and notifies the presenter.
        if (state?.frontImage == null) {
            return ByteArray(0)
        }
        val bitmap = BitmapFactory.decodeByteArray(state!!.frontImage, 0, state!!.frontImage!!.size)
        val titleMaxHeight = resources.getDimension(DimenIds.summary_total_row_height).toInt()
        val extraTopMargin = resources.getDimension(DimenIds.summary_image_top_margin).toInt()
        // Running height of the output. For example, a 60 px row, a 16 px margin, items of 40 and
        // 50 px and a 1000 px receipt give 76 + 90 + 1000 = 1166 px. This matches the drawing
        // below, where the receipt is placed at y = 60 + 90 + 16.
        val receiptHStart = titleMaxHeight + extraTopMargin
        val totalRow = createTotalRow(bitmap.width, titleMaxHeight)
        val receiptItemViews = ArrayList<View>()
        var newHeight = receiptHStart
        val claimItemsCount = claimItemsAdapter.itemCount
        for (index in 0 until claimItemsCount) {
            val itemView = createClaimItemView(index)
            // Exact width and unspecified height let each row take its natural height at the
            // receipt's width.
            itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    bitmap.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // A detached view must be laid out before draw() renders anything.
            itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)
            receiptItemViews.add(itemView)
            newHeight += itemView.measuredHeight
        }
        newHeight += bitmap.height
        val modifiedReceiptBitmap = Bitmap.createBitmap(
            bitmap.width, newHeight,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas()
        canvas.setBitmap(modifiedReceiptBitmap)
        canvas.drawColor(ContextCompat.getColor(requireContext(), ColorIds.white))

        totalRow.measure(canvas.width, titleMaxHeight)
        // The row is inset by the top margin on the left and at the top.
        totalRow.layout(extraTopMargin, extraTopMargin, canvas.width, titleMaxHeight)
        totalRow.draw(canvas)
        // Moves the origin below the title row so each item is drawn from y = 0 of the translated
        // canvas, and the loop advances the origin by each item's height.
        canvas.translate(0f, titleMaxHeight.toFloat())
        for (view in receiptItemViews) {
            (view.findViewById<View>(ResourceIds.claim_item_amount) as TextView)
                .setTextColor(ContextCompat.getColor(requireContext(), ColorIds.black))
            view.findViewById<View>(ResourceIds.claim_item_actions).visibility = View.GONE
            view.draw(canvas)
            canvas.translate(0f, view.measuredHeight.toFloat())
        }
        // Drawn after all translations, so the receipt starts one margin below the last item.
        canvas.drawBitmap(
            bitmap, 0f, extraTopMargin.toFloat(), null
        )
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality argument of 0 for this format.
        modifiedReceiptBitmap.compress(
            Bitmap.CompressFormat.PNG, 0,
            byteArrayOutputStream
        )
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * The predicates below read either state.paymentType or state.claimSubmission.type. Each getter shows
     * which field it reads.
     */
    private val isCommuterClaim: Boolean get() = state?.paymentType == ClaimType2.COMMUTER

    /**
     * Used only to show the help text for document-based payment types.
     */
    private val isDcPmbOrPmp: Boolean get() = listOf<ClaimType2?>(ClaimType2.DC_PMB, ClaimType2.DC_PMP).contains(state?.paymentType)

    /**
     * Null when the activity intent has no extras. Every caller compares the value with true, so
     * null behaves like false.
     */
    private val isNavigateToSummary: Boolean? get() = requireActivity().intent.extras?.getBoolean("isNavigateToSummary", false)

    private val isHccr: Boolean get() = state?.paymentType == ClaimType2.HCCR

    private val isHmr: Boolean get() = state?.paymentType == ClaimType2.HMR

    private val isPayMe: Boolean get() = state?.paymentType == ClaimType2.PAY_ME

    /**
     * Together with isWellness, this decides whether claim items can be edited in
     * refreshClaimItems.
     */
    private val isHcOrDcPmb: Boolean get() = listOf<ClaimType2?>(ClaimType2.HC_PMB, ClaimType2.DC_PMB).contains(state?.claimSubmission?.type)

    /**
     * Turns on the provider view and the info messages, and hides the add-receipt button.
     */
    private val isHcOrDcPmp: Boolean get() = listOf<ClaimType2?>(ClaimType2.DC_PMP, ClaimType2.HC_PMP).contains(state?.paymentType)

    /**
     * Blocks editing and deleting of items and hides the add-receipt button.
     */
    private val isDeniedOrUnverified: Boolean get() = listOf<ClaimType2?>(ClaimType2.DENIED_TRANSACTION, ClaimType2.UNVERIFIED_TRANSACTION).contains(state?.claimSubmission?.type)

    private val isWellness: Boolean get() = state?.claimSubmission?.type == ClaimType2.WELLNESS

    /**
     * Fills the summary text view with the first branch that matches, in the order HCCR, PAY_ME,
     * HMR, PMP types, and otherwise the plain reference. Only the HCCR branch can leave the text
     * empty.
     */
    private fun bindSummaryText() {
        val finalTextBuilder = SpannableStringBuilder()

        if (isHccr) {
            // A null state counts as terms not accepted. isHccr reads state.paymentType, while
            // isDeniedOrUnverified reads claimSubmission.type.
            if (!isDeniedOrUnverified && (state == null || !state!!.termsAccepted)) {
                finalTextBuilder.append(
                    SpannableTextUtil.buildTitledText(
                        requireContext(), getString(ResourceIds2.reference_label),
                        getString(ResourceIds2.hccr_terms_text), false
                    )
                )
            }
        } else if (isPayMe) {
            // Four titled blocks are chained: the payout method code (which may be null), timing,
            // contact and notice. state!! throws if state is null.
            val payMeText: SpannableStringBuilder = SpannableTextUtil.buildTitledText(
                requireContext(), getString(ResourceIds2.pay_me_payment_method_label),
                state!!.payout?.methodCode, true
            )
            payMeText.append(
                SpannableTextUtil.buildTitledText(
                    requireContext(), getString(ResourceIds2.pay_me_timing_title),
                    getString(ResourceIds2.pay_me_timing_text), true
                )
            )
            payMeText.append(
                SpannableTextUtil.buildTitledText(
                    requireContext(), getString(ResourceIds2.pay_me_contact_title),
                    getString(ResourceIds2.pay_me_contact_text), true
                )
            )
            payMeText.append(
                SpannableTextUtil.buildTitledText(
                    requireContext(), getString(ResourceIds2.pay_me_notice_title),
                    getString(ResourceIds2.pay_me_notice_text), false
                )
            )
            finalTextBuilder.append(payMeText)
        } else if (isHmr) {
            finalTextBuilder.append(buildSentenceText())
        } else if (isHcOrDcPmp) {
            // Each info message becomes its own titled block ahead of the reference. A null list
            // adds nothing.
            state?.infoMessages?.forEach { item ->
                finalTextBuilder.append(
                    SpannableTextUtil.buildTitledText(
                        requireContext(), item.title, item.message, true
                    )
                )
            }
            val receiptNumberText = SpannableTextUtil.buildTitledText(
                requireContext(), getString(ResourceIds2.reference_label),
                state!!.reference, false
            )
            finalTextBuilder.append(receiptNumberText)
        } else {
            val receiptNumberText = SpannableTextUtil.buildTitledText(
                requireContext(), getString(ResourceIds2.reference_label),
                state!!.reference, false
            )
            finalTextBuilder.append(receiptNumberText)
        }

        binding.summaryText.text = finalTextBuilder
    }

    /**
     * Builds the HMR reference as a title followed by one formatted piece per sentence. The second
     * argument is true for every sentence except the last, and the third is 1 for the first three
     * sentences and 0 after that. For example, five sentences give true, true, true, true, false
     * and 1, 1, 1, 0, 0.
     */
    private fun buildSentenceText(): SpannableStringBuilder {
        val finalTextBuilder = SpannableStringBuilder()
        finalTextBuilder.append(
            SpannableTextUtil.buildTitle(
                requireContext(),
                getString(ResourceIds2.reference_label)
            )
        )
        // sentences is null when state or reference is null, and the !! on the next line then
        // throws.
        val sentences = state?.reference?.let { splitSentences(it) }
        for (i in sentences!!.indices) {
            finalTextBuilder.append(
                SpannableTextUtil.buildFormattedText(
                    sentences[i], i < sentences.size - 1, if (i < 3) 1 else 0
                )
            )
        }
        return finalTextBuilder
    }

    /**
     * Shows the prepaid receipt thumbnail from state.attachment. listOfNotNull turns a missing
     * attachment into an empty list before the first converted item is taken.
     */
    private fun loadReceiptImage() {
        val item = ImageItems.fromAttachments(listOfNotNull(state?.attachment), true)[0]
        val source = FileStreamSource(item.path, item.isEncrypted)
        val loader: BitmapSource
        val imageWidth = 100
        val imageHeight = 100
        // File items use a page loader at 100 x 100 with the item's page index. Other items use a
        // subset loader with Int.MAX_VALUE bounds, CENTER_INSIDE and RGB_565.
        loader = if (item is FileImageItem) {
            PageBitmapSpec(
                source,
                intArrayOf(imageWidth, imageHeight),
                item.pageIndex
            )
        } else {
            SubsetBitmapLoader(
                source,
                intArrayOf(Int.MAX_VALUE, Int.MAX_VALUE),
                null,
                ScaleType.CENTER_INSIDE,
                Bitmap.Config.RGB_565
            )
        }
        val bitmapLoader = ServiceLocator.get(BitmapLoader::class.java)
        // The image can arrive on either path: a bitmap returned right away from loadBitmap, or a
        // later non-null bitmap passed to onBitmapLoaded. Both set the same ImageView.
        val bitmap = bitmapLoader.loadBitmap(1, object : BitmapLoader.Callback {
            override fun onBitmapLoaded(id: Int, loadedBitmap: Bitmap?) {
                if (loadedBitmap != null) {
                    binding.receiptImage.setImageBitmap(loadedBitmap)
                }
            }

            override fun onLoadingStarted() {}

            override fun onLoadingFinished() {}
        }, loader)
        if (bitmap != null) {
            binding.receiptImage.setImageBitmap(bitmap)
        }
        binding.receiptTitle.text = state?.title
        binding.receiptImage.setOnClickListener { presenter.onReceiptImageClicked() }
    }

    /**
     * Sets the edit and delete flags on every item before handing the list to the adapter. For
     * example, a WELLNESS claim that is not denied or unverified gets editable and deletable set
     * to true, and a DENIED_TRANSACTION claim gets both set to false.
     */
    private fun refreshClaimItems() {
        val items = state?.claimSubmission?.claimItemsInfo?.getItems()
        if (items != null) {
            val editable = (isWellness || isHcOrDcPmb) && !isDeniedOrUnverified
            val deletable = !isDeniedOrUnverified
            for (item in items) {
                item?.isEditable = editable
                item?.isDeletable = deletable
            }
            claimItemsAdapter.setItems(items)
        }
        // Called even when the item list is null, so the presenter is notified after every refresh
        // attempt.
        presenter.onClaimItemsRefreshed()
    }

    override fun returnToReceiptList() {
        // Passing false keeps the receipt list destination itself on the back stack and removes
        // only the entries above it.
        navController.popBackStack(ResourceIds.receiptListFragment, false)
    }

    /**
     * The button reads Done after a successful submit and Close otherwise, with a null result
     * counting as failure. When the screen was opened through the isNavigateToSummary extra, the
     * button finishes the activity. Otherwise it pops back to home.
     */
    override fun showSubmitResult() {
        dialogCreator.showMessageDialog(
            context, state?.submitResult?.title,
            state?.submitResult?.message,
            if (state?.submitResult?.isSuccess ?: false) getString(ResourceIds2.done) else
                getString(ResourceIds2.close),
            null,
            { _, _ ->
                if (isNavigateToSummary == true) {
                    requireActivity().finish()
                    overrideActivityTransition(false)
                } else {
                    navController.popBackStack(ResourceIds.homeFragment, false)
                }
            },
            false
        )
    }

    override fun returnToHome() {
        navController.popBackStack(ResourceIds.homeFragment, false)
    }

    override fun showClaimInfoDialog() {
        dialogCreator.showInfoDialog(
            context, getString(ResourceIds2.claim_info_title), getString(
                ResourceIds2.claim_info_message
            ), null, null
        )
    }

    override fun updateReceiptSection() {
        // A null state or submission counts as not prepaid, which hides the container and skips
        // loading the image.
        binding.prepaidReceiptContainer.visibility =
            if (state?.claimSubmission?.prepaid ?: false) View.VISIBLE else View.GONE
        if (state?.claimSubmission?.prepaid ?: false) loadReceiptImage()
    }

    override fun updateClaimSummary() {
        // The !! throws when state or its claimSubmission is null. The item list is refreshed
        // after the summary view.
        binding.claimSummaryView.update(state?.paymentType, state?.claimSubmission!!)
        refreshClaimItems()
    }

    override fun prepareReceiptImage() {
        // The rendered bytes are stored in the shared state before the presenter is told, so the
        // presenter can read them from imageWithExtraItems.
        state?.imageWithExtraItems = renderReceiptImage()
        presenter.onReceiptImageRendered()
    }

    override fun openAddItem() {
        navigateIfCurrent(ResourceIds.summaryFragment, ResourceIds.action_summary_to_add_item)
    }

    fun showsHeader(): Boolean = true

    override fun showPendingStatus() {
        binding.statusText.text = getString(ResourceIds2.status_message_pending)
        binding.statusText.visibility = View.VISIBLE
    }

    override fun showSavedStatus() {
        binding.statusText.text = getString(ResourceIds2.status_message_saved)
        binding.statusText.visibility = View.VISIBLE
    }

    override fun showDiscardDialog() {
        // Only the positive button reaches the presenter, and the dialog is dismissed whichever
        // button is pressed.
        dialogCreator.showConfirmationDialog(
            requireContext(), getString(ResourceIds2.confirmation_title), getString(
                ResourceIds2.discard_message
            ),
            getString(ResourceIds2.discard),
            getString(ResourceIds2.cancel),
            { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenter.onDiscardConfirmed()
                }
                dialog.dismiss()
            })
    }

    override fun showSubmittedStatus() {
        binding.statusText.text = getString(ResourceIds2.status_message_submitted)
        binding.statusText.visibility = View.VISIBLE
    }

    override fun addActionForProof() {
        binding.claimSummaryView.setProofAction {
            presenter.onReceiptImageClicked()
        }
    }

    override fun openEditItem() {
        navigateIfCurrent(ResourceIds.summaryFragment, ResourceIds.action_summary_to_edit_item)
    }

    override fun showDescriptionHelp() {
        dialogCreator.showInfoDialog(
            context,
            getString(ResourceIds2.hmr_description_hint),
            getString(ResourceIds2.hmr_description_help_intro) + "\n\n" +
                getString(ResourceIds2.hmr_description_help_details) + "\n\n" +
                getString(ResourceIds2.hmr_description_help_note),
            null, null
        )
    }

    /**
     * Starts with a fresh state and replaces it with the serialized one when the bundle has the
     * base key. The restored object is marked with setRestored(true), and the !! throws if the
     * stored value is null.
     */
    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = SubmitSummary()
        if (savedInstanceState != null && savedInstanceState.containsKey(
                BaseFragment.viewStateKey
            )
        ) {
            val restored = savedInstanceState.getSerializable(BaseFragment.viewStateKey) as SubmitSummary?
            state = restored
            restored!!.setRestored(true)
        }
    }

    override fun showError() {
        // state.error!! throws when no error has been set before this is called.
        dialogCreator.showErrorDialog(
            requireContext(),
            state?.error!!,
            onMaintenanceModeDismissListener,
            null,
            null
        )
    }

    override fun showSubmitConfirmation() {
        val message: String
        val confirmLabel: String
        val cancelLabel: String
        // Prepaid claims get the plain submit wording. Other claims get the resubmit wording, with
        // the attempt number as attemptCount + 1, so an attemptCount of 2 shows 3.
        if (state != null && state!!.claimSubmission?.prepaid == true) {
            message = getString(ResourceIds2.prepaid_submit_message)
            confirmLabel = getString(ResourceIds2.submit)
            cancelLabel = getString(ResourceIds2.cancel)
        } else {
            message = String.format(
                getString(ResourceIds2.submit_attempt_format),
                state?.let { it.attemptCount + 1 }
            )
            confirmLabel = getString(ResourceIds2.resubmit)
            cancelLabel = getString(ResourceIds2.cancel)
        }
        dialogCreator.showChoiceDialog(
            requireContext(), getString(ResourceIds2.submit_title), message,
            confirmLabel, cancelLabel
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                presenter.onSubmitClicked()
            }
        }
    }

    override fun updateReadOnlyState() {
        // The loading dialog follows readOnly, and a null state counts as not read-only.
        toggleLoadingDialog(state?.readOnly ?: false)
    }

    override fun close() {
        // Ends the whole activity when it was opened straight onto this screen. Otherwise it pops
        // one back-stack entry.
        if (isNavigateToSummary == true) {
            requireActivity().finish()
        } else {
            navController.popBackStack()
        }
    }

    override fun returnToClaimType() {
        navController.popBackStack(ResourceIds.claimTypeFragment, false)
    }

    override fun showMessage() {
        dialogCreator.showNoticeDialog(
            requireContext(),
            state?.summaryInfo?.title,
            state?.summaryInfo?.message,
            null, { _, _ -> presenter.onMessageAcknowledged() },
            false
        )
    }

    /**
     * The enabled state and colours both follow optedOut. When true the button shows white text on
     * the enabled background. When false or null it gets the disabled colours and cannot be
     * clicked.
     */
    override fun updateNextButton() {
        val textColorResId: Int
        val backgroundColorResId: Int
        if (state?.optedOut ?: false) {
            textColorResId = ColorIds.white
            backgroundColorResId = ColorIds.button_enabled_background
        } else {
            textColorResId = ColorIds.button_disabled_text
            backgroundColorResId = ColorIds.button_disabled_background
        }
        binding.nextButton.isEnabled = state?.optedOut ?: false
        binding.nextButton.setBackgroundColor(requireContext().getColor(backgroundColorResId))
        binding.nextButton.setTextColor(requireContext().getColor(textColorResId))
    }

    override fun showSendFeedback() {
        // Each call builds a new dialog, and the fields then point to the newest one. Ratings go
        // straight to the presenter.
        feedbackDialog = FeedbackDialog(requireContext(), object : FeedbackListener {
            override fun onRatingSelected(rating: Int) {
                presenter.onRatingSelected(rating)
            }
        })
        alertDialog = dialogCreator.showFeedbackDialog(
            requireContext(),
            feedbackDialog!!
        ) { _: String ->
            state?.feedback = feedbackDialog?.feedback ?: ""
            presenter.onSubmitFeedback()
        }
    }

    override fun showFeedbackProgress() {
        feedbackDialog?.showProgress()
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun showFeedbackSentToast() {
        Toast.makeText(requireContext(), getString(ResourceIds2.feedback_sent), Toast.LENGTH_LONG).show()
    }

    override fun onViewReady(view: View) {
        // Uses the summary destination's back-stack entry, so results written to its
        // savedStateHandle by later screens are seen here when the entry resumes.
        val navBackStackEntry = navController.getBackStackEntry(ResourceIds.summaryFragment)
        // Consumes the result left on the back stack entry when the user goes on without a receipt.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains("noReceiptProvided")) {
                // The key is removed once it has been read, so a true value triggers onNextClicked
                // only once.
                if (navBackStackEntry.savedStateHandle.get<Boolean>("noReceiptProvided") == true) {
                    presenter.onNextClicked()
                }
                navBackStackEntry.savedStateHandle.remove<Boolean>("noReceiptProvided")
            }
        }
        navBackStackEntry.lifecycle.addObserver(observer)
        // The back-stack entry outlives this view. Without this removal, each recreated view would
        // add one more observer, and a single result would call onNextClicked several times.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                navBackStackEntry.lifecycle.removeObserver(observer)
            }
        })
        headerLayout.visibility = View.VISIBLE
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.setTitle(state?.headerTitle ?: "")

        // The header's back icon goes through the activity's back dispatch, so it reaches the same
        // presenter.onBackClicked callback as the system back.
        headerLayout.leftTv.setOnClickListener { requireActivity().onBackPressed() }
        binding.claimItemsList.layoutManager = LinearLayoutManager(context)
        // The !! throws if state or its claimSubmission is null. The callback opens the receipt
        // image.
        binding.claimSummaryView.setup(state?.paymentType, state?.claimSubmission!!) {
            presenter.onReceiptImageClicked()
        }
        // For the document-based types, the help text reads view-documents once files are scanned
        // and add-documents otherwise.
        if (isDcPmbOrPmp) {
            binding.helpText.visibility = View.VISIBLE
            val helpText = getString(
                if (state?.claimSubmission?.filesInfo?.scanned == true) ResourceIds2.help_view_documents else ResourceIds2.help_add_documents
            )
            binding.helpText.text = helpText
            binding.helpText.setOnClickListener { presenter.onHelpClicked() }
        }
        if (isHcOrDcPmp) {
            binding.providerView.visibility = View.VISIBLE
            val provider = state?.claimSubmission?.paymentMethod
            if (provider != null) {
                binding.providerView.setup(provider)
            }
            binding.addReceiptButton.visibility = View.GONE
        } else {
            binding.addReceiptButton.setOnClickListener { presenter.onAddReceiptClicked() }
        }
        // Commuter claims show the period, formatted as month name and year, followed by Expedited
        // or Standard and the reimbursement word. The receipt button and the item list are hidden.
        if (isCommuterClaim) {
            binding.commuterPeriodText.visibility = View.VISIBLE
            binding.addReceiptButton.visibility = View.GONE
            binding.claimItemsList.visibility = View.GONE
            val period = state?.claimSubmission?.primaryDocument?.let {
                DateFormatting.helper.formatDate(it, "MMMM yyyy")
            }
            val commuterPayTypeTitle = if (state?.expedited ?: false) getString(ResourceIds2.expedited) + " " + getString(
                ResourceIds2.reimbursement
            ) else getString(ResourceIds2.standard) + " " + getString(ResourceIds2.reimbursement)
            binding.commuterPeriodText.text = period + " " + commuterPayTypeTitle
        }
        // The adapter is assigned before refreshClaimItems, which needs it. Items are set before
        // the listener is attached and before the adapter is given to the RecyclerView.
        val adapter = ProvidersAdapter()
        claimItemsAdapter = adapter
        adapter.setViewHolderFactory(ReceiptItemViewHolder.ReceiptItemViewHolderFactory())
        refreshClaimItems()
        adapter.setListener(object : ReceiptItemViewHolder.OnItemActionListener {
            override fun onItemInfoRequested(position: Int, claimItemInfo: ItemInfo) {
                showClaimTypeDialog(claimItemInfo)
            }

            override fun onItemAction(position: Int, claimItemInfo: ItemInfo) {
                // The row position is written into state before the presenter call, so the
                // presenter knows which item to edit or remove.
                state?.selectedItemIndex = position
                presenter.onEditItemClicked()
            }

            override fun onItemSelected(position: Int, claimItemInfo: ItemInfo) {
                state?.selectedItemIndex = position
                presenter.onRemoveItemClicked()
            }
        })
        binding.claimItemsList.adapter = claimItemsAdapter
        // These base visibilities come first on purpose: the type-specific blocks below can only
        // hide more, for example PAY_ME hides addItemButton even when canAddItems is true.
        binding.addItemButton.visibility = if (state?.canAddItems ?: false) View.VISIBLE else View.GONE
        binding.prepaidLabel.visibility = if (state?.claimSubmission?.prepaid ?: false) View.VISIBLE else View.GONE
        binding.prepaidButton.visibility = if (state?.claimSubmission?.prepaid ?: false) View.VISIBLE else View.GONE
        binding.prepaidReceiptContainer.visibility = if (state?.claimSubmission?.prepaid ?: false) View.VISIBLE else View.GONE
        if (isHccr) {
            binding.addReceiptButton.visibility = View.GONE
            binding.claimItemsList.visibility = View.GONE
        }
        // For HMR the item list title and the receipt button give way to a free-text description
        // field with a help button.
        if (isHmr) {
            binding.claimItemsTitle.visibility = View.GONE
            binding.addReceiptButton.visibility = View.GONE
            binding.hmrEnterDescriptionTil.visibility = View.VISIBLE
            binding.hmrEnterDescriptionEt.visibility = View.VISIBLE
            binding.hmrEnterDescriptionTil.hint = getString(ResourceIds2.hmr_description_hint).uppercase(
                Locale.US
            )
            var description = ""
            val maxLength = resources.getInteger(IntegerIds.hmr_description_max_length)
            binding.hmrEnterDescriptionEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString() ?: ""
                    if (text.length <= maxLength) {
                        description = text
                    }
                }
            })
            // Android applies input filters in array order, and LengthFilter caps the text at the
            // integer resource hmr_description_max_length.
            binding.hmrEnterDescriptionEt.filters = arrayOf<InputFilter>(
                AllowedCharsFilter("[^a-zA-Z0-9/:;&@\"'#%=_~<>, \\Q\\$^*+?.|(){}[]-\\E]"),
                InputFilter.LengthFilter(maxLength)
            )
            binding.hmrEnterDescriptionEt.inputType = UiHelper.getTextInputType()
            UiHelper.configureEditText(binding.hmrEnterDescriptionEt)
            binding.hmrDescriptionButton.visibility = View.VISIBLE
            binding.hmrDescriptionButton.setOnClickListener { presenter.onHmrDescriptionClicked() }
        }
        // PAY_ME swaps the claim summary and item sections for the payout view. state!! throws if
        // state is null.
        if (isPayMe) {
            binding.claimSummaryView.visibility = View.GONE
            binding.addReceiptButton.visibility = View.GONE
            binding.addItemButton.visibility = View.GONE
            binding.prepaidButton.visibility = View.GONE
            binding.claimItemsList.visibility = View.GONE
            binding.payoutView.visibility = View.VISIBLE
            val payout = state!!.payout
            if (payout != null) binding.payoutView.setup(payout)
        }
        if (isDeniedOrUnverified) {
            binding.addReceiptButton.visibility = View.GONE
        }
        binding.addItemButton.setOnClickListener { presenter.onAddItemClicked() }
        binding.prepaidButton.setOnClickListener { presenter.onPrepaidButtonClicked() }
        binding.nextButton.setOnClickListener {
            // This test reads claimSubmission.type, while isHmr reads paymentType. For HMR the
            // keyboard is closed before the presenter continues.
            if (getSummaryState()?.claimSubmission?.type == ClaimType2.HMR) {
                hideKeyboardForView(headerLayout)
                presenter.onHmrNextClicked()
            } else {
                presenter.onNextClicked()
            }
        }
        // Runs last, after all visibility changes, because both methods read only state and do not
        // depend on them.
        updateStatusText()
        bindSummaryText()
    }

    override fun dismissFeedbackDialog() {
        // Dismisses the dialog saved by showSendFeedback, and the !! throws if none has been shown
        // yet.
        alertDialog!!.dismiss()
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback stops when the
        // fragment is destroyed. Every back press goes to the presenter instead of the default
        // back handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackClicked()
            }
        }
        requireActivity().onBackPressedDispatcher
            .addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()
        // Releases any fixed orientation, then lets the presenter refresh the view.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        presenter.onResumeView()
    }

    override fun openPayout() {
        navigateIfCurrent(ResourceIds.summaryFragment, ResourceIds.action_summary_to_payout)
    }

    override fun hideFeedbackProgress() {
        feedbackDialog?.hideProgress()
    }

    override fun openProof() {
        navigateIfCurrent(ResourceIds.summaryFragment, ResourceIds.action_summary_to_proof)
    }

    override fun showRemoveDialog() {
        dialogCreator.showConfirmationDialog(
            requireContext(),
            getString(ResourceIds2.confirmation_title),
            getString(ResourceIds2.remove_message),
            getString(ResourceIds2.remove), getString(ResourceIds2.cancel),
            { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenter.onReceiptRemoved()
                }
                dialog.dismiss()
            }
        )
    }

    override fun setSurveyRating(rating: Int) {
        feedbackDialog?.setSurveyRating(rating)
    }

    /**
     * Creates the view binding that BaseFragment uses for this screen.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SummaryBinding3 get() = SummaryBinding3::inflate

    override fun returnToDashboard() {
        navController.popBackStack(ResourceIds.dashboardFragment, false)
    }

    override val analyticsScreenName: String get() = "Summary Screen"

    override fun showDescriptionStatus() {
        binding.statusText.text = getString(ResourceIds2.status_message_description)
        binding.statusText.visibility = View.VISIBLE
    }

    override val layoutResId: Int get() = ViewIds.fragment_summary


    override fun updateLoadingState() {
        updateReadOnlyState()
    }

    override fun refreshReceiptName() {
        binding.receiptTitle.text = state?.contactInfo
    }

    /**
     * Reuses the submit-result dialog with its navigation on dismiss.
     */
    override fun showSubmitted() {
        showSubmitResult()
    }

    override fun goBack() {
        close()
    }

    override fun onProofCreatedLocal() {
        updateReceiptSection()
    }

    override fun showNoReceipts() {
        returnToReceiptList()
    }

    /**
     * Redraws the summary and item list, then the next button, from the current state.
     */
    override fun refresh() {
        updateClaimSummary()
        updateNextButton()
    }

    override fun proofCreated() {
        updateReceiptSection()
    }

    override fun resumeView() {
        updateNextButton()
    }

    override fun detachView() {
        // Closes the feedback dialog if one is open. It is null-safe, unlike
        // dismissFeedbackDialog.
        alertDialog?.dismiss()
    }

    override fun showEmptyNote() {
        showDescriptionStatus()
    }

    override fun showNoteInvalid() {
        showDescriptionHelp()
    }

    override fun showNoReceiptsError() {
        showClaimInfoDialog()
    }

    override fun showDismissEditable() {
        showDiscardDialog()
    }

    override fun showDraftDismiss() {
        // The saved status is set just before close, which either finishes the activity or pops
        // this screen.
        showSavedStatus()
        close()
    }

    override fun dismiss() {
        close()
    }

    override fun showRetakeEditable() {
        returnToReceiptList()
    }

    override fun showRetake() {
        returnToReceiptList()
    }

    override fun clearOptions() {
        // A rating of 0 is passed to the feedback dialog to clear the selection. It does nothing
        // when no dialog exists.
        feedbackDialog?.setSurveyRating(0)
    }

    override fun selectOption(option: Int) {
        setSurveyRating(option)
    }

    override fun refreshOptions() {
        updateNextButton()
    }

    override fun showFeedbackLoading() {
        showFeedbackProgress()
    }

    override fun showFeedbackSent() {
        // Order matters: progress is hidden, then the dialog is dismissed (which needs
        // showSendFeedback to have run), and then the toast is shown.
        hideFeedbackProgress()
        dismissFeedbackDialog()
        showFeedbackSentToast()
    }

    override fun showFeedbackMissing() {
        hideFeedbackProgress()
    }

    override fun showDetails() {
        showClaimInfoDialog()
    }

    override fun showCommuter() {
        // Opens the submit confirmation dialog, whose positive button calls
        // presenter.onSubmitClicked.
        showSubmitConfirmation()
    }

    override fun showSixth() {
        // Navigates to the payout screen only when the summary destination is current.
        openPayout()
    }

    override fun showNext() {
        // Navigates to the proof screen.
        openProof()
    }

    override fun showRemoved() {
        // Rebuilds the summary and the item list after an item has been removed.
        updateClaimSummary()
    }

    override fun showEditable() {
        showPendingStatus()
    }

    override fun refreshRequiredState() {
        updateNextButton()
    }
}
