/*
 * Shows claims in one of two modes: a summary of several claims (count and formatted total), or
 * one claim's header with its non-zero amounts in a two-column grid. bindClaims picks the mode and
 * bindClaim fills the single-claim views. bindClaim also turns the claim's amounts into rows with
 * buildClaimItems and hands the first MAX_ITEM_COUNT rows to a fresh ClaimsAdapter. The checkbox
 * and the expand button feed back through handleCheckChanged and toggleExpanded, which share the
 * adapter, claims, selectable and expanded state. Both rely on bindClaim having run first.
 * setSelectionChangedCallback needs to come before bindClaim for the expand button and row
 * selection to take effect.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import claims.ClaimsAdapter
import app.claims.ui.LabeledValue
import app.format.AccessibilityText
import app.format.DateFormatter
import app.obtaro.claims.ClaimAmounts
import app.obtaro.claims.ClaimItem2 as ClaimItem
import com.elrifen.ezreceipts.DrawableIds
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.StringRes
import kotlin.text.Regex as StringSplitter

/**
 * A LinearLayout that inflates its own children and looks each one up once in init, so the fields
 * are non-null for the view's lifetime.
 */
class SelectedClaimsView(context: Context?, attributes: AttributeSet?) : LinearLayout(context, attributes) {

    private val multiClaimContainer: View
    private val selectionRow: View
    private val countText: TextView
    private val amountText: TextView
    private val detailsPanel: View
    private val markerView: View
    private val titleText: TextView
    private val subtitleText: TextView
    private val infoText: TextView
    private val startDateText: TextView
    private val monthText: TextView
    private val yearText: TextView
    private val selectCheckBox: CheckBox
    private val itemList: RecyclerView
    private val expandButton: View
    private val expandIcon: ImageView
    private val actionText: TextView
    /**
     * Stays null until bindClaim creates it; every private method that calls adapter!! throws if
     * run before the first bindClaim.
     */
    private var adapter: ClaimsAdapter? = null

    private var selectionCallback: SelectionListener? = null
    /**
     * Set to true only by setSelectionChangedCallback and never cleared, so one registered
     * callback makes the view selectable for good.
     */
    private var selectable = false
    /**
     * Flipped only by toggleExpanded; true means the adapter holds every row in claims.
     */
    private var expanded = false

    /**
     * Every non-zero amount row from the last bindClaim; the adapter may hold only a prefix of it.
     */
    private var claims: List<LabeledValue>? = null

    interface SelectionListener {
        fun onSelectionChanged(checked: Boolean)
    }

    init {
        // Passing this as root attaches the inflated children here, which the findViewById calls
        // below depend on.
        inflate(context, LayoutIds.viewSelectedClaims, this)

        multiClaimContainer = findViewById(ResourceIds.multiClaimContainer)
        selectionRow = findViewById(ResourceIds.selectionRow)
        countText = findViewById(ResourceIds.countText)
        amountText = findViewById(ResourceIds.amountText)
        detailsPanel = findViewById(ResourceIds.detailsPanel)
        markerView = findViewById(ResourceIds.markerView)
        titleText = findViewById(ResourceIds.titleText)
        subtitleText = findViewById(ResourceIds.subtitleText)
        infoText = findViewById(ResourceIds.infoText)
        startDateText = findViewById(ResourceIds.startDateText)
        monthText = findViewById(ResourceIds.monthText)
        yearText = findViewById(ResourceIds.yearText)
        selectCheckBox = findViewById(ResourceIds.selectCheckBox)
        itemList = findViewById(ResourceIds.itemList)
        expandButton = findViewById(ResourceIds.expandButton)
        expandIcon = findViewById(ResourceIds.expandIcon)
        actionText = findViewById(ResourceIds.actionText)
    }

    /**
     * Pushes the checked state into the adapter's rows and swaps the row background so both show
     * the same selection.
     */
    private fun updateSelectionState(checked: Boolean) {
        adapter!!.updateSelection(checked)
        if (checked) {
            selectionRow.setBackground(ContextCompat.getDrawable(context, DrawableIds.backgroundSelected))
        } else {
            selectionRow.setBackground(ContextCompat.getDrawable(context, DrawableIds.backgroundUnselected))
        }
    }

    /**
     * Reads countText and amountText as they stand, so it runs after bindClaims sets them; for
     * checked it gives "<selected>, <count label> <count>, <total label> <amount>".
     */
    private fun updateContentDescription(checked: Boolean) {
        var selected = ""
        if (checked) {
            selected = "${context.getString(StringRes.selectedLabel)}, "
        }
        val number = context.getString(StringRes.claimCountLabel)
        val countLabel = countText.text
        val totalCost = context.getString(StringRes.totalCostLabel)
        val amountLabel = amountText.text

        val contentDescription = selected + number + " " + countLabel + ", " + totalCost + " " + amountLabel

        multiClaimContainer.contentDescription = contentDescription
    }

    private fun updateAccessibilityText() {
        // Picks the same rows the adapter shows: all of them when expanded in selectable mode,
        // otherwise at most MAX_ITEM_COUNT, so with 5 rows only 2 are read while collapsed.
        val list = if (selectable && expanded) {
            claims
        } else {
            claims!!.let { it.subList(0, minOf(MAX_ITEM_COUNT, it.size)) }
        }

        val fullDescription = StringBuilder()
        for (item in list!!) {
            fullDescription.append(item.label).append(" ").append(item.value).append(", ")
        }

        var summaryText = ""
        // Summary text is spoken only when the details panel is shown and actually contains a
        // summary view.
        if (detailsPanel.visibility == VISIBLE && detailsPanel.findViewById<View?>(ResourceIds.summaryText) != null) {
            summaryText = detailsPanel.findViewById<TextView>(ResourceIds.summaryText).text
                .toString() + ", "
        }

        val title = titleText.text
        val day = startDateText.text
        val month = monthText.text
        val year = yearText.text
        // The title text runs straight into the day text with no separator between them.
        val startDate = title.toString() + day + " " + month + " " + year
        val memberId = subtitleText.text
        val memberInfo = infoText.text
        // Joined as "summary, title+date, subtitle, info, rows", where each row adds "label value,
        // ", so the text ends with a trailing comma.
        val claimDetails = "$summaryText$startDate, $memberId, $memberInfo, $fullDescription"
        val accessibilityUtil = AccessibilityText.Companion

        expandButton.contentDescription = accessibilityUtil.buttonDescription(actionText.text.toString())

        // In selectable mode the checkbox helper wraps the details with the current checked state;
        // otherwise the details are used as they are.
        selectionRow.contentDescription =
            if (selectable) accessibilityUtil.checkboxDescription(selectCheckBox.isChecked, claimDetails) else claimDetails
    }

    /**
     * With no callback registered, a check change is ignored here, so the adapter selection,
     * background and spoken text stay as they were.
     */
    private fun handleCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (selectionCallback != null) {
            selectionCallback!!.onSelectionChanged(isChecked)
            updateSelectionState(isChecked)
            updateAccessibilityText()
        }
    }

    private fun handleExpandClick(clicked: View?) {
        toggleExpanded()
    }

    /**
     * The branch reads expanded before it is flipped at the end. The collapse branch takes exactly
     * MAX_ITEM_COUNT rows, which holds because bindClaim shows the expand button only when claims
     * is longer than that.
     */
    private fun toggleExpanded() {
        if (!expanded) {
            adapter!!.setItems(claims!!)
            actionText.text = context.getString(StringRes.showLessLabel)
            expandIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.iconCollapse))
        } else {
            adapter!!.setItems(claims!!.subList(0, MAX_ITEM_COUNT))
            actionText.text = context.getString(StringRes.showMoreLabel)
            expandIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.iconExpand))
        }

        // setItems hands the adapter new items, so the checkbox state is applied again after each
        // swap.
        adapter!!.updateSelection(selectCheckBox.isChecked)
        expanded = !expanded
        updateAccessibilityText()
    }

    /**
     * Keeps only positive amounts, in a fixed order. Each in-process amount is listed only if its
     * matching processed amount is also positive. For example, card in-process 50 with card
     * processed 0 gives no card row at all, and 50 with 20 gives both rows. A null model throws on
     * model!!.
     */
    private fun buildClaimItems(model: ClaimAmounts?): MutableList<LabeledValue> {
        val items: MutableList<LabeledValue> = ArrayList()
        if (model!!.totalOutOfPocketAmount.amount > 0.0) {
            items.add(LabeledValue(model.totalOutOfPocketAmount.description, model.totalOutOfPocketAmount.amount))
        }

        if (model.unprocessedClaimAmount.amount > 0.0) {
            items.add(LabeledValue(model.unprocessedClaimAmount.description, model.unprocessedClaimAmount.amount))
        }

        if (model.cardInProcessAmount.amount > 0.0 && model.cardProcessedAmount.amount > 0.0) {
            items.add(LabeledValue(model.cardInProcessAmount.description, model.cardInProcessAmount.amount))
        }

        if (model.cardProcessedAmount.amount > 0.0) {
            items.add(LabeledValue(model.cardProcessedAmount.description, model.cardProcessedAmount.amount))
        }

        if (model.pmbInProcessAmount.amount > 0.0 && model.pmbProcessedAmount.amount > 0.0) {
            items.add(LabeledValue(model.pmbInProcessAmount.description, model.pmbInProcessAmount.amount))
        }

        if (model.pmbProcessedAmount.amount > 0.0) {
            items.add(LabeledValue(model.pmbProcessedAmount.description, model.pmbProcessedAmount.amount))
        }

        if (model.pmpInProcessAmount.amount > 0.0 && model.pmpProcessedAmount.amount > 0.0) {
            items.add(LabeledValue(model.pmpInProcessAmount.description, model.pmpInProcessAmount.amount))
        }

        if (model.pmpProcessedAmount.amount > 0.0) {
            items.add(LabeledValue(model.pmpProcessedAmount.description, model.pmpProcessedAmount.amount))
        }

        if (model.recoveredAmount.amount > 0.0) {
            items.add(LabeledValue(model.recoveredAmount.description, model.recoveredAmount.amount))
        }

        return items
    }

    /**
     * More than one item shows the summary; exactly one delegates to bindClaim; an empty list
     * throws on [0].
     */
    fun bindClaims(obtaRoClaimInfoList: List<ClaimItem>, totalCost: Double, checked: Boolean) {
        if (obtaRoClaimInfoList.size > 1) {
            multiClaimContainer.visibility = VISIBLE
            // The marker follows the checked flag passed in, not the checkbox.
            markerView.visibility = if (checked) VISIBLE else GONE
            countText.text = obtaRoClaimInfoList.size.toString()
            amountText.text = String.format(resources.getString(StringRes.totalAmountFormat), totalCost)

            updateContentDescription(checked)
        } else {
            bindClaim(obtaRoClaimInfoList[0], checked)
        }
    }

    fun bindClaim(claim: ClaimItem, checked: Boolean) {
        // The start date is parsed with the M/d/yy pattern, while the end date below is parsed
        // with MM/dd/yyyy.
        val title = DateFormatter.reformatDate(claim.startDate, "M/d/yy", "MMM dd, yyy")
        val startDateText = DateFormatter.reformatDate(claim.endDate, "MM/dd/yyyy", "MMM")
        // End date parts split on "/": index 1 and 2 fill the month and year views
        val monthYear = StringSplitter("/").split(claim.endDate!!, 0)
            .toTypedArray<String>()

        selectionRow.visibility = VISIBLE
        detailsPanel.visibility = if (checked) VISIBLE else GONE

        titleText.text = String.format("%s %s", claim.title, title)
        subtitleText.text = claim.subtitle
        infoText.text = String.format(
            "%s %s %s", claim.firstName, context.getString(
                StringRes.claimInfoSeparator
            ), claim.lastName
        )
        this.startDateText.text = startDateText
        monthText.text = monthYear[1]
        yearText.text = monthYear[2]
        // Replaces any earlier listener; the lambda's checked parameter shadows the function
        // argument.
        selectCheckBox.setOnCheckedChangeListener { buttonView, checked ->
            handleCheckChanged(buttonView, checked)
        }

        // Each bind builds a new layout manager and adapter, dropping rows and selection left from
        // an earlier bind.
        itemList.setLayoutManager(GridLayoutManager(context, 2))
        adapter = ClaimsAdapter()
        adapter!!.setViewHolderFactory(AmountViewHolder.ViewHolderFactory())
        itemList.setAdapter(adapter)
        claims = buildClaimItems(claim.amounts)

        // The expand button appears only in selectable mode with more than MAX_ITEM_COUNT rows,
        // e.g. 3 rows shows it and 2 hides it.
        if (selectable) {
            if (claims!!.size > MAX_ITEM_COUNT) {
                expandButton.visibility = VISIBLE
            } else {
                expandButton.visibility = GONE
            }
        } else {
            expandButton.visibility = GONE
        }

        expandButton.setOnClickListener { view -> handleExpandClick(view) }

        // Always starts collapsed with the "show more" label and icon, whatever expanded holds
        // from before.
        adapter!!.setItems(claims!!.let { it.subList(0, minOf(MAX_ITEM_COUNT, it.size)) })
        actionText.text = context.getString(StringRes.showMoreLabel)
        expandIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.iconExpand))

        if (selectable) {
            adapter!!.updateSelection(selectCheckBox.isChecked)
        }

        requestLayout()
        // Runs last because it reads the texts and visibilities set above.
        updateAccessibilityText()
    }

    /**
     * Overrides View.isSelected to report the checkbox, not the view's own selected state.
     */
    override fun isSelected(): Boolean {
        return selectCheckBox.isChecked
    }

    /**
     * A change made here fires the checkbox listener, so handleCheckChanged also notifies the
     * callback when one is set; calls before a callback is registered do nothing.
     */
    fun setClaimSelected(selected: Boolean) {
        if (selectable) {
            selectCheckBox.isChecked = selected
            updateAccessibilityText()
        }
    }

    /**
     * Registering a callback is what reveals the checkbox and turns on selectable mode, even when
     * callback is null.
     */
    fun setSelectionChangedCallback(callback: SelectionListener?) {
        selectionCallback = callback
        selectCheckBox.visibility = VISIBLE
        selectable = true
    }

    companion object {
        // Number of amount rows shown while the list is collapsed
        private const val MAX_ITEM_COUNT = 2
    }
}
