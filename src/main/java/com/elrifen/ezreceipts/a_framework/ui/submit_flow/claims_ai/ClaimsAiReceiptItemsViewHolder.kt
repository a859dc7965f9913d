/*
 * Binds one receipt line item into a list row. The nested factory inflates the row layout and
 * wraps it in this holder. The adapter's generic bind casts its arguments and hands them to
 * bindItem. bindItem sets the title, amount, status icon, background colour and confidence badge
 * from the model's flags. It also attaches a click handler that reports the item's line item id.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow.claims_ai

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.elrifen.d_entity.bean.LineItemCategory
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.R

import recycler.BaseViewHolder
import recycler.ProvidersAdapter

import callbacks.ReceiptItemListener

import app.billing.ReceiptItemModel

class ClaimsAiReceiptItemsViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    class ViewHolderFactory : ProvidersAdapter.ViewHolderFactory {

        /**
         * The view is inflated with attachToRoot false, so the recycler attaches the row itself
         * while the parent still supplies the layout params.
         */
        override fun create(parent: ViewGroup, viewType: Int): ClaimsAiReceiptItemsViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val view: View = inflater.inflate(
                R.layout.view_receipt_item, parent, false
            )

            return ClaimsAiReceiptItemsViewHolder(view)
        }
    }

    private val container: LinearLayout = itemView.requireViewById(R.id.container_item)
    private val titleView: TextView = itemView.requireViewById(R.id.claim_item_title)
    private val amountView: TextView = itemView.requireViewById(R.id.claim_item_amount)
    private val statusIcon: ImageView = itemView.requireViewById(R.id.x_mark_icon)
    private val confidenceBadge: TextView = itemView.requireViewById(R.id.confidence_badge)

    /**
     * The casts throw ClassCastException if the adapter passes another model or listener type; a
     * null listener is accepted.
     */
    override fun bind(model: Any, listener: Any?) = bindItem(model as ReceiptItemModel, listener as ReceiptItemListener?)

    fun bindItem(model: ReceiptItemModel, listener: ReceiptItemListener?) {
        // Only clickable items get a click listener
        if (model.isUsed) {
            container.setOnClickListener {
                // The listener is read at click time through a safe call, so with a null listener
                // a click does nothing.
                listener?.onItemClicked(model.lineItemId)
            }
        }

        // Amount binding
        val receiptAmount: String
        // Scanned items show scannedAmount and other items show totalAmount. A null amount is
        // formatted as 0.0 through the dollar_amount pattern.
        if (model.isScanned) {
            receiptAmount = String.format(getString(R.string.dollar_amount), model.scannedAmount ?: 0.0)
        } else {
            receiptAmount = String.format(getString(R.string.dollar_amount), model.totalAmount ?: 0.0)
        }
        amountView.text = receiptAmount

        titleView.text = model.name

        // This branch only hides the icon; for selected items it keeps whatever visibility it
        // already has.
        if (model.isSelected.not()) {
            // Only display the X mark when required
            statusIcon.visibility = View.GONE
        }

        // Items enrolled due to service date get the X icon on a red background; all other items
        // get the check icon on green. The image is set even when the icon is hidden.
        if (model.isEnrollDueToServiceDate) {
            statusIcon.setImageResource(R.drawable.ic_x)
            // The colour is resolved through the application instance rather than the row's own
            // context.
            container.setBackgroundColor(EzReceiptsApp.getInstance().getColor(R.color.app_red_50))
        } else {
            statusIcon.setImageResource(R.drawable.ic_claim_check)
            container.setBackgroundColor(EzReceiptsApp.getInstance().getColor(R.color.app_green_vp2))
        }

        // Confidence badge: show only for MID_CONFIDENCE items
        confidenceBadge.visibility = if (model.category == LineItemCategory.MID_CONFIDENCE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
