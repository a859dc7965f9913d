/*
 * Displays one LabeledValue as a list row. The nested factory inflates the row layout, init looks
 * up the two text views once, and bind writes the label and the value shown as dollars into them.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import recycler.BaseViewHolder
import recycler.ProvidersAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.claims.ui.LabeledValue
import com.elrifen.ezreceipts.R
import java.util.Locale

class AmountViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val nameView: TextView
    private val amountView: TextView

    class ViewHolderFactory : ProvidersAdapter.ViewHolderFactory {
        /**
         * The view is inflated with attachToRoot false so the adapter can attach it itself; the
         * int argument is not used.
         */
        override fun create(parent: ViewGroup, i: Int): AmountViewHolder {
            return AmountViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_holder_list_amount,
                    parent,
                    false
                )
            )
        }
    }

    init {
        nameView = itemView.findViewById(R.id.name_view)
        amountView = itemView.findViewById(R.id.amount_view)
    }

    override fun bind(model: Any, v: Any?) {
        // Any model that is not a LabeledValue throws ClassCastException here, and the second
        // argument is ignored.
        model as LabeledValue
        nameView.text = model.label
        // Locale.US keeps a dot as the decimal separator, so a value of 12.5 shows as "$12.50"
        // whatever the device locale.
        amountView.text = String.format(Locale.US, "$%.2f", model.value)
    }

}
