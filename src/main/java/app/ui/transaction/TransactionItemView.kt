/*
 * A list row, built as a LinearLayout, that inflates a transaction item layout and fills it from a
 * BenefitTransaction. Each constructor calls initBinding, so the binding exists before any other
 * method runs. bind is the only public entry point. It fixes spacing, then sets the icon, texts,
 * dates, note highlight and receipt indicator. Last, it builds the accessibility description from
 * the texts those steps left in the views, so that step must stay at the end.
 */
package app.ui.transaction

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.elrifen.d_entity.bean.WWDate
import com.elrifen.ezreceipts.AttrRes
import com.elrifen.ezreceipts.DimenIds
import com.elrifen.ezreceipts.DrawableIds
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.StringRes
import com.elrifen.ezreceipts.comm.ProgramType
import com.elrifen.ezreceipts.a_framework.ui.home.TransactionTranslatorHolder
import com.elrifen.ezreceipts.ui.util.BaseConstants
import com.elrifen.framework.android.comm.http.MissingTransactionBenefitTypeIdException
import app.format.BorderSpan
import app.format.DateFormatter
import app.format.UiHelper
import app.home.model.BenefitTransaction
import app.ui.binding.TransactionItemBinding
import logging.LoggerFactory
import java.text.ParseException
import java.util.Locale

class TransactionItemView : LinearLayout {

    /**
     * Assigned once in initBinding from either constructor; every other method reads the views
     * through it.
     */
    private lateinit var binding: TransactionItemBinding
    private val logger = LoggerFactory.instance().getLogger(TransactionItemView::class.java)

    constructor(context: Context?) : super(context) {
        initBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    /**
     * Joins the two notes with " / " only when both are non-empty, so "Denied" and "R1" give
     * "Denied / R1", while a null or empty side gives just the other text. Only the first note is
     * searched for a highlight. It comes first in the joined string, so offsets found in it are
     * valid in the result.
     */
    private fun buildNoteText(claimNote1Content: String?, claimNote2Content: String?): SpannableString {
        val noteString = (claimNote1Content ?: "") + (if (!TextUtils.isEmpty(claimNote1Content) && !TextUtils.isEmpty(claimNote2Content)) " / " else "") + (claimNote2Content ?: "")
        val noteStringSpan = SpannableString(noteString)

        if (!TextUtils.isEmpty(claimNote1Content)) {
            // Only the first "Need Receipt" is found. For "Claim Need Receipt" the index is 6, so
            // the span covers offsets 6 to 18.
            var denialLocator = claimNote1Content!!.indexOf("Need Receipt")
            val displayLocator: String
            // Without the marker, a note containing "Denied" gets the span from 0 to its own
            // length, covering the whole first note and not the separator or the second note.
            if (denialLocator == -1 && claimNote1Content.contains("Denied")) {
                // A denied note without the marker text is highlighted as a whole
                denialLocator = 0
                displayLocator = claimNote1Content
            } else {
                displayLocator = "Need Receipt"
            }
            if (denialLocator != -1) {
                // One TypedValue serves both theme lookups. The background colour is read out
                // before the second resolveAttribute overwrites resourceId.
                val typedValue = TypedValue()
                context.theme.resolveAttribute(AttrRes.noteHighlightBackground, typedValue, true)
                val backgroundColorId = ContextCompat.getColor(context, typedValue.resourceId)

                context.theme.resolveAttribute(AttrRes.noteHighlightForeground, typedValue, true)
                val foregroundColorId = ContextCompat.getColor(context, typedValue.resourceId)

                noteStringSpan.setSpan(
                    BorderSpan(
                        foregroundColorId,
                        backgroundColorId,
                        resources.getDimension(DimenIds.noteSpanRadiusX),
                        resources.getDimension(DimenIds.noteSpanRadiusY),
                        resources.getDimension(DimenIds.noteSpanPadding)
                    ),
                    denialLocator,
                    denialLocator + displayLocator.length,
                    0
                )
            }
        }

        return noteStringSpan
    }

    private fun initBinding() {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes the
        // single child of this view.
        binding = TransactionItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    private fun updateContentDescription(receiptNeeded: Boolean) {

        // The prefix is the receiptNeeded string followed by ", ", and is empty when the flag is
        // false.
        val viewWholeTransactionAudibly = if (receiptNeeded) resources.getString(StringRes.receiptNeeded) + ", " else ""

        // These reads return whatever text the views hold now, so this method only gives a current
        // description after bind has filled them.
        val transactionDayOfWeek = binding.llTransactionDateContainer.tvReceiptDateDayOfWeek.text
        val transactionDayOfMonth = binding.llTransactionDateContainer.tvReceiptDateDayOfMonth.text
        val transactionYear = binding.llTransactionDateContainer.tvReceiptDateYear.text
        val transactionMerchantInfo = binding.tvItemMerchantInfo.text
        val transactionEmployerName = binding.tvItemEmployerName.text
        val transactionNote = binding.tvItemAdminStatus.text
        val transactionStatus = binding.tvItemClaimStatus.text
        val transactionProcessedDate = binding.tvProcessDateValue.text
        val transactionTotal = binding.tvItemAmountTotal.text

        // The three date parts are joined by spaces, and every later field is separated by "; ",
        // so a screen reader pauses between fields.
        val contentDescription = viewWholeTransactionAudibly +
                "$transactionDayOfWeek " +
                "$transactionDayOfMonth " +
                "$transactionYear; " +
                "$transactionMerchantInfo; " +
                "$transactionEmployerName; " +
                "$transactionNote; " +
                "$transactionStatus; " +
                "$transactionProcessedDate; " +
                "$transactionTotal"

        binding.llTransactionItemContainer.contentDescription = contentDescription
    }

    private fun bindDate(date: String?, dateFormat: String?) {
        // Fresh LayoutParams on each call mean rules set by an earlier bind of a reused row never
        // carry over.
        var merchantInfoLayoutParams = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        var employerNameLayoutParams = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        employerNameLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, IdRes.employerNameBottomAnchor);

        employerNameLayoutParams.leftMargin = context.resources.getDimension(DimenIds.itemMarginLeft).toInt()

        // With no date, the date column and severity icon turn INVISIBLE and keep their space,
        // while both text views are pinned to the parent's left edge.
        if (TextUtils.isEmpty(date)) {
            binding.ivItemSeverity.visibility = View.INVISIBLE
            binding.llTransactionDateContainer.llReceiptDate.visibility = View.INVISIBLE
            merchantInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            employerNameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        } else {
            binding.llTransactionDateContainer.llReceiptDate.visibility = View.VISIBLE
            binding.ivItemSeverity.visibility = View.VISIBLE
            merchantInfoLayoutParams.addRule(RelativeLayout.RIGHT_OF, IdRes.transactionDateAnchor)
            employerNameLayoutParams.addRule(RelativeLayout.RIGHT_OF, IdRes.transactionDateAnchor)
            // A subject of 0 leaves the BELOW rule without an anchor view.
            employerNameLayoutParams.addRule(RelativeLayout.BELOW, 0)

            try {
                // The view named tvReceiptDateDayOfWeek receives the upper-cased abbreviated month
                // name, not a weekday.
                val transactionDate = WWDate.fromDateFormat(date!!, dateFormat!!)
                binding.llTransactionDateContainer.tvReceiptDateDayOfWeek.text = transactionDate.toFormattedDate("MMM").uppercase(Locale.US)
                binding.llTransactionDateContainer.tvReceiptDateDayOfMonth.text = transactionDate.day.toString()
                binding.llTransactionDateContainer.tvReceiptDateYear.text = transactionDate.year.toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        binding.tvItemEmployerName.layoutParams = employerNameLayoutParams
        binding.tvItemMerchantInfo.layoutParams = merchantInfoLayoutParams
    }

    private fun adjustLayoutMargins() {
        // getDimension returns pixels as a float, and toInt truncates the fraction.
        binding.llTransactionDateContainer.llReceiptDate.setPadding(0, resources.getDimension(DimenIds.itemSpacingSmall).toInt(), resources.getDimension(DimenIds.itemSpacingRight).toInt(), resources.getDimension(DimenIds.itemSpacingBottom).toInt())

        // The cast requires the icon's parent to be a RelativeLayout; any other parent throws
        // ClassCastException. Assigning layoutParams back makes the change take effect.
        val severityIconLayoutParams = binding.ivItemSeverity.layoutParams as RelativeLayout.LayoutParams
        severityIconLayoutParams.setMargins(0, resources.getDimension(DimenIds.severityIconMarginTop).toInt(), resources.getDimension(DimenIds.itemSpacingRight).toInt(), resources.getDimension(DimenIds.itemSpacingBottom).toInt())
        binding.ivItemSeverity.layoutParams = severityIconLayoutParams

        val border = binding.llTransactionDateContainer.tvReceiptDateBorder
        val borderLayoutParams = border.layoutParams as LinearLayout.LayoutParams
        // Both border views get the same receiptDateWidth, so the top and bottom borders line up.
        borderLayoutParams.width = resources.getDimension(DimenIds.receiptDateWidth).toInt()
        binding.llTransactionDateContainer.tvReceiptDateBorder.layoutParams = borderLayoutParams

        val borderBottomLayoutParams = binding.llTransactionDateContainer.tvReceiptDateBorderBottom.layoutParams as LinearLayout.LayoutParams
        borderBottomLayoutParams.width = resources.getDimension(DimenIds.receiptDateWidth).toInt()
        binding.llTransactionDateContainer.tvReceiptDateBorderBottom.layoutParams = borderBottomLayoutParams
    }

    /**
     * For healthcare the fixed ic_hra_24px icon goes on the merchant line. Otherwise the icon goes
     * on the employer line and is chosen from the benefit type id. ic_hra_24px is the fallback
     * when the id is 0 or maps to no ProgramType. bind always passes false here.
     */
    private fun bindBenefitIcon(benefitTypeId: Long, isHealthcare: Boolean) {
        var type: Int = DrawableIds.ic_hra_24px
        if(isHealthcare) {
            binding.tvItemMerchantInfo.setCompoundDrawablesWithIntrinsicBounds(type, 0, 0, 0)
            binding.tvItemMerchantInfo.compoundDrawablePadding = resources.getDimension(DimenIds.itemSpacingSmall).toInt()
        } else {
            val programType = ProgramType.fromBenefitTypeId(benefitTypeId)
            if(benefitTypeId != 0L && programType != null) {
                type = programType.iconResourceId
            }
            binding.tvItemEmployerName.setCompoundDrawablesWithIntrinsicBounds(type, 0,0, 0)
            binding.tvItemEmployerName.compoundDrawablePadding = resources.getDimension(DimenIds.itemSpacingSmall).toInt()
        }

    }

    private fun setProcessedDateValue(processedDateText: String?) {
        // An empty or null date hides the whole container with GONE, so it takes no space. The
        // text is still converted from the MM/dd/yyyy pattern to d MMM yyyy.
        binding.llProcessDateContainer.visibility =
            if (TextUtils.isEmpty(processedDateText)) View.GONE else View.VISIBLE
        binding.tvProcessDateValue.text = DateFormatter.getReceiptDateText(
            processedDateText, "MM/dd/yyyy", "d MMM yyyy"
        )
    }

    fun bind(transactionInfo: BenefitTransaction, isHealthcare: Boolean) {
        // Runs before any content is set, so every row gets the same spacing whatever its data.
        adjustLayoutMargins()

        // Stores the transaction under transactionInfoTag, so code holding the view can recover
        // the bound item with getTag.
        setTag(IdRes.transactionInfoTag, transactionInfo)

        // A zero id is only logged. Binding goes on, and bindBenefitIcon then falls back to the
        // default icon.
        if (transactionInfo.id == 0L) {
            logger.error(MissingTransactionBenefitTypeIdException(), true)
        }
        bindBenefitIcon(transactionInfo.id, false)
        binding.tvItemEmployerName.text = transactionInfo.employerName.uppercase(Locale.US)
        binding.tvItemClaimStatus.text = resources.getString(StringRes.processedDateLabel)

        setProcessedDateValue(transactionInfo.transactionProcessedDate)
        bindDate(transactionInfo.transactionServiceDate, "MM/dd/yyyy")
        binding.tvItemAmountTotal.text = BaseConstants.CURRENCY_FORMAT.format(transactionInfo.amount)
        // The description is parsed as HTML in legacy mode, so markup in it shows as styling, not
        // as raw tags.
        binding.tvItemMerchantInfo.text = HtmlCompat.fromHtml(transactionInfo.transactionDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val txtClaimNoteDescription = transactionInfo.claimNoteDescription
        val strReceiptNumber = transactionInfo.receiptNumber

        // The note view is made visible and filled only when either value is non-empty. If both
        // are empty, its earlier visibility and text stay unchanged.
        if (!TextUtils.isEmpty(txtClaimNoteDescription) || !TextUtils.isEmpty(strReceiptNumber)) {
            binding.tvItemAdminStatus.visibility = VISIBLE
            binding.tvItemAdminStatus.text = buildNoteText(txtClaimNoteDescription, strReceiptNumber)
        }

        // needsReceipt works on the translated detail, not on the raw BenefitTransaction.
        val transactionDetail = TransactionTranslatorHolder.translate(transactionInfo)

        val isReceiptNeeded = UiHelper.impl.needsReceipt(transactionDetail)
        binding.ivItemReceipt.visibility =
            if (isHealthcare && isReceiptNeeded) View.VISIBLE else View.INVISIBLE
        // The row container is enabled only for healthcare rows that need a receipt, the same
        // condition that shows the receipt icon.
        binding.llTransactionItemContainer.isEnabled = isHealthcare && isReceiptNeeded

        // Called last so the description picks up every text set above. The flag passed is
        // isHealthcare, so the receipt prefix follows that flag, not isReceiptNeeded.
        updateContentDescription(isHealthcare)
    }

}
