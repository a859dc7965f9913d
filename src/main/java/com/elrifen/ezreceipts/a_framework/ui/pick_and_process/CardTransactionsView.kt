/*
 * Shows either one card transaction or a summary of several in an inflated layout. setup is the
 * entry point from a list: with one item it calls bind in read-only mode, and with more it fills
 * the summary row with a count and summed amounts. bind fills the single-transaction row and, when
 * given a listener, makes it selectable through a checkbox that writes the choice back into the
 * transaction. Both modes build an accessibility description from text already placed in the
 * views, so the text must be set before the description is built.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.obtaro.claims.UnverifiedCardTransaction
import com.elrifen.ezreceipts.R
import app.format.AccessibilityText
import app.format.DateFormatter

/**
 * Card transaction view.
 */
class CardTransactionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Summary row, made visible only by setup when the list holds more than one transaction.
     */
    private val extraRow : View
    /**
     * Single-transaction row, made visible only by bind.
     */
    private val transactionRow : View
    private val countText : TextView
    private val titleText : TextView
    private val primaryAmountText : TextView
    private val secondaryAmountText : TextView
    private val totalAmountText : TextView
    private val noteText : TextView
    private val dateRangeText : TextView
    private val merchantText : TextView
    private val monthText : TextView
    private val dayText : TextView
    private val yearText : TextView
    private val amountText : TextView
    private val amountDetailText : TextView
    private val highlightedLabel : TextView
    private val feeText : TextView
    /**
     * One colored recommendation string shared by both modes: bind puts it in the highlighted
     * label, setup puts it in the summary note, and both append it to their accessibility
     * descriptions.
     */
    private val highlightedNote : SpannableString

    init {
        // Inflation must come first, because every findViewById below looks up children of the
        // layout added here.
        inflate(context, R.layout.view_pick_process_card_transactions, this)
        extraRow = findViewById(R.id.card_transactions_extra)
        transactionRow = findViewById(R.id.transaction)
        countText = findViewById(R.id.card_transactions_extra_count)
        titleText = findViewById(R.id.card_transactions_extra_label)
        primaryAmountText = findViewById(R.id.card_transactions_extra_amount_primary)
        secondaryAmountText = findViewById(R.id.card_transactions_extra_amount_secondary)
        totalAmountText = findViewById(R.id.card_transactions_extra_amount_total)
        noteText = findViewById(R.id.card_transactions_extra_note)
        dateRangeText = findViewById(R.id.transaction_date_range)
        merchantText = findViewById(R.id.transaction_merchant)
        monthText = findViewById(R.id.transaction_month)
        dayText = findViewById(R.id.transaction_day)
        yearText = findViewById(R.id.transaction_year)
        amountText = findViewById(R.id.transaction_amount)
        amountDetailText = findViewById(R.id.transaction_amount_detail)
        highlightedLabel = findViewById(R.id.transaction_highlighted_note_label)
        feeText = findViewById(R.id.transaction_fees)
        highlightedNote = SpannableString(context.getString(R.string.we_recommend_submitting_as_a_cash))

        val typedValue = TypedValue()
        // Resolving the theme attribute with reference resolution fills resourceId, which getColor
        // needs to turn the accent attribute into a real color.
        context.theme.resolveAttribute(R.attr.colorAccentAlt, typedValue, true)
        val recommendationsColor = ContextCompat.getColor(context, typedValue.resourceId)
        // Colors only characters 0 to 12 of the recommendation text, so that string must be at
        // least 12 characters long or setSpan throws.
        highlightedNote.setSpan(ForegroundColorSpan(recommendationsColor), 0, 12, 0)
    }

    /**
     * Configures this card view with a data entry.
     *
     * @param unverifiedCardTransaction   The transaction to show
     * @param changeListener    The listener to call when the change status of the transaction changes
     */
    fun bind(unverifiedCardTransaction : UnverifiedCardTransaction, changeListener : TransactionChangeListener? = null) {
        transactionRow.visibility = View.VISIBLE

        val dateRange = DateFormatter.formatter.format(unverifiedCardTransaction.transactionDate, "MM/dd/yyyy", "MMM dd, yyy")
        val month = DateFormatter.formatter.format(unverifiedCardTransaction.transactionDate, "MM/dd/yyyy", "MMM")
        // transactionDate is expected as "MM/dd/yyyy", so "03/07/2024" splits into ["03", "07",
        // "2024"]: index 1 is the day and index 2 is the year. A date with fewer than three parts
        // throws here.
        val dateParts = unverifiedCardTransaction.transactionDate.split("/")

        dateRangeText.text = context.getString(R.string.start_end_date_combined, dateRange)
        merchantText.text = unverifiedCardTransaction.provider
        monthText.text = month
        dayText.text = dateParts[1]
        yearText.text = dateParts[2]
        amountText.text = context.getString(R.string.currency_format_operator, unverifiedCardTransaction.paymentAmount)
        amountDetailText.text = context.getString(R.string.currency_format_operator, unverifiedCardTransaction.paymentAmount)
        highlightedLabel.text = highlightedNote
        feeText.text = context.getString(R.string.currency_format_operator, unverifiedCardTransaction.unverifiedAmount)

        // Built only after the texts above are set, because it reads them back from the views.
        val contentDescriptionText = dateRangeText.text.toString() + ", " + monthText.text.toString() + " " + dayText.text.toString() + " " + yearText.text.toString() + ", " + merchantText.text.toString() + ", " +
                context.getString(R.string.total) +  " " + amountText.text.toString() + ", " + context.getString(R.string.reimbursement_amount) + " " + amountDetailText.text.toString() + ", " +
                context.getString(R.string.fees) +  " " + feeText.text.toString() + " " + highlightedNote.toString()

        // A listener switches the row into selectable mode. Without one, the row is a fixed,
        // already-selected display.
        if(changeListener != null) {
            findViewById<View>(R.id.divider_1).visibility = View.GONE

            transactionRow.contentDescription = AccessibilityText.selectionDescription(unverifiedCardTransaction.isSelected, contentDescriptionText)

            (findViewById<View>(R.id.transaction_checkbox) as CheckBox).run {
                visibility = View.VISIBLE

                setOnCheckedChangeListener { _, isChecked ->
                    transactionRow.setBackground(if(unverifiedCardTransaction.isSelected) ContextCompat.getDrawable(this.context, R.drawable.bg_solid_main_stroke_alt) else ContextCompat.getDrawable(this.context, R.drawable.bg_solid_main))

                    // This guard stops the initial programmatic isChecked, which already matches
                    // isSelected, from writing back or calling onChanged. Only a real change of
                    // state reaches the listener.
                    if (unverifiedCardTransaction.isSelected != isChecked) {
                        unverifiedCardTransaction.isSelected = isChecked
                        changeListener.onChanged()
                        transactionRow.contentDescription = AccessibilityText.selectionDescription(unverifiedCardTransaction.isSelected, contentDescriptionText)
                    }
                }

                isChecked = unverifiedCardTransaction.isSelected
            }
        }
        else {
            // In read-only mode the transaction is always announced as selected.
            transactionRow.contentDescription = context.getString(R.string.selected) + ", " + contentDescriptionText
        }
    }

    /**
     * Configures the view with a list of card transactions.
     *
     * @param unverifiedCardTransactions The card transactions to show in this view.
     */
    fun setup(unverifiedCardTransactions : List<UnverifiedCardTransaction>) {
        // An empty list binds nothing, so the views keep their inflated state. A single item uses
        // bind with no listener.
        if (unverifiedCardTransactions.size <= 1) {
            if (unverifiedCardTransactions.isNotEmpty()) {
                bind(unverifiedCardTransactions[0])
            }
        }
        else {
            extraRow.visibility = View.VISIBLE

            //Set the totals n stuff.
            val count = unverifiedCardTransactions.size
            countText.text = count.toString()
            var totalAmount = 0.0
            for (cardTransaction in unverifiedCardTransactions) {
                // Each paymentAmount must be non-null, or the !! throws. For amounts 10.0 and 5.5,
                // totalAmount is 15.5.
                totalAmount += cardTransaction.paymentAmount!!
            }

            var selectedTotalAmount = 0.0

            for (cardTransaction in unverifiedCardTransactions) {
                // Sums unverifiedAmount across every transaction, whatever its selection state,
                // and each value must be non-null.
                selectedTotalAmount += cardTransaction.unverifiedAmount!!
            }

            // The primary and secondary amounts both show the same payment total. Only
            // totalAmountText shows the unverified sum.
            primaryAmountText.text = context.getString(R.string.currency_format_operator, totalAmount)
            secondaryAmountText.text = context.getString(R.string.currency_format_operator, totalAmount)
            totalAmountText.text = context.getString(R.string.currency_format_operator, selectedTotalAmount)


            noteText.text = highlightedNote
            val selected = context.getString(R.string.selected)
            val summaryLabel = context.getString(R.string.transactions_summary)
            val countLabel = context.getString(R.string.transaction_count_label)
            val countValue = countText.text
            val totalLabel = context.getString(R.string.transactions_total_label)
            val totalAmountValue = primaryAmountText.text
            val amountLabel = context.getString(R.string.transactions_amount_label)
            val value = secondaryAmountText.text
            val unverifiedLabel = context.getString(R.string.transactions_unverified_label)
            val unverifiedValue = totalAmountText.text
            val transactionNote = highlightedNote
            // Reads the values back from the text views, so the spoken summary matches exactly
            // what is displayed.
            val description = "$selected, $summaryLabel, $countLabel $countValue, $totalLabel $totalAmountValue, $amountLabel$value, $unverifiedLabel $unverifiedValue, $transactionNote"

            extraRow.setContentDescription(description)
        }
    }

    /**
     * An interface for getting notified of changes in the view's data.
     */
    interface TransactionChangeListener {
        /**
         * Called when the checkbox state changes.
         */
        fun onChanged()
    }
}
