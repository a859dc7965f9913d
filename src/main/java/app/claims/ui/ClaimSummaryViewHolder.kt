/*
 * Shows one claim summary as a list row: the nested factory inflates the row layout, and bind
 * casts the model and hands it to bindModel. Each view is looked up lazily on first use and then
 * reused whenever the holder is rebound. bindModel fills in the name, a reformatted service date
 * and two dollar amounts. It then adds padding and hides the bottom divider depending on the claim
 * type and the row's position.
 */
package app.claims.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import app.format.DateFormatter
import app.obtaro.claims.ClaimSummary
import com.elrifen.d_entity.bean.ClaimType3
import com.elrifen.ezreceipts.DimenIds
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.StringRes
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.ui.util.BaseConstants
import recycler.BaseViewHolder
import recycler.ProvidersAdapter

class ClaimSummaryViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Inflates with attachToRoot false, so the parent list adds the row itself.
     */
    class ClaimSummaryViewHolderFactory : ProvidersAdapter.ViewHolderFactory {
        override fun create(parent: ViewGroup, viewType: Int): ClaimSummaryViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(ViewIds.provider_row_summary_item_layout, parent, false)
            return ClaimSummaryViewHolder(itemView)
        }
    }

    /**
     * The lazy lookup runs once per holder, on the first bind that reads this view.
     */
    private val providerNameTv: TextView by lazy {
        itemView.findViewById(IdRes.provider_name_text)
    }

    private val serviceDateTv: TextView by lazy {
        itemView.findViewById(IdRes.service_date_text)
    }

    private val amountTv: TextView by lazy {
        itemView.findViewById(IdRes.amount_text)
    }

    private val unprocessedAmountTv: TextView by lazy {
        itemView.findViewById(IdRes.unprocessed_amount_text)
    }

    private val tableLayout: TableLayout by lazy {
        itemView.findViewById(IdRes.table_layout)
    }

    private val bottomDivider: View by lazy {
        itemView.findViewById(IdRes.bottom_divider)
    }

    /**
     * model must be a ClaimSummary or the cast throws; the listener carries no data here.
     */
    override fun bind(model: Any, listener: Any?) {
        bindModel(model as ClaimSummary, null)
    }

    fun bindModel(model: ClaimSummary, additionalProperties: Void?) {
        providerNameTv.text = model.id
        // Rewrites the date from the numeric month/day/year pattern into day, short month name and
        // year.
        serviceDateTv.text = DateFormatter.convertDate(
            model.serviceDate, "MM/dd/yyyy",
            "d MMM yyyy"
        )
        // Puts the dollar string resource in front of the claim amount, formatted with the shared
        // amount format.
        amountTv.text = String.format(
            "%s%s",
            getString(StringRes.dollar), BaseConstants.amountFormat.format(model.claimAmount)
        )
        unprocessedAmountTv.text = String.format(
            "%s%s",
            getString(StringRes.dollar), BaseConstants.amountFormat.format(model.paidAmount)
        )
        // Any claim type other than health care gets the larger table padding from two dimension
        // resources.
        if (model.obtaRoClaimType != ClaimType3.HEALTH_CARE_CLAIM) {
            val topAndBottomPadding = itemView.resources.getDimension(DimenIds.health_plan_padding).toInt()
            val startAndEndPadding = itemView.resources.getDimension(DimenIds.top_card_padding_start_and_end)
                .toInt()
            tableLayout.setPadding(
                startAndEndPadding,
                topAndBottomPadding,
                startAndEndPadding,
                topAndBottomPadding
            )
        }
        // With 5 items, the row at position 4 hides its divider; a non-health-care row hides it at
        // any position.
        if (adapterPosition == (bindingAdapter?.itemCount ?: 0) - 1 || model.obtaRoClaimType != ClaimType3.HEALTH_CARE_CLAIM) {
            bottomDivider.visibility = View.GONE
        }
    }

}
