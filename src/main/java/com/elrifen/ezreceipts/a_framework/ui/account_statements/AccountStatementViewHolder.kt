/*
 * Binds one account statement entry into either a category header row or a regular clickable row,
 * depending on the row's view type. The nested factory inflates one layout for ITEM_HEADER and
 * another for every other view type. bindItem checks the same type to decide which views to fill.
 * Regular rows pass clicks, with the bound model, to an optional ItemClickListener. The adapter
 * can call hideDivider to drop the separator under a row.
 */
package com.elrifen.ezreceipts.a_framework.ui.account_statements

import recycler.BaseViewHolder
import recycler.ProvidersAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textview.MaterialTextView
import com.elrifen.ezreceipts.R
import app.statements.state.AccountStatementInfo

class AccountStatementViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {

        /**
         * This must equal the view type the adapter returns for category entries; any other value
         * is bound as a regular row.
         */
        const val ITEM_HEADER = 1
    }

    /**
     * All four lookups run at construction against whichever layout was inflated, so each id must
     * resolve in both the header and row layouts to fill these non-null fields.
     */
    private val headerText: MaterialTextView = itemView.findViewById(R.id.listTittle)
    private val titleText: MaterialTextView = itemView.findViewById(R.id.textViewTitle)
    private val subtitleText: MaterialTextView = itemView.findViewById(R.id.textViewSecondary)
    private val divider: View = itemView.findViewById(R.id.textViewDivider)

    override fun bind(data: Any?, listener: Any?) {
        // These casts are unchecked: data must be an AccountStatementInfo and listener an
        // ItemClickListener or null, or a ClassCastException is thrown.
        bindItem(data as AccountStatementInfo, listener as ItemClickListener?)
    }

    fun bindItem(model: AccountStatementInfo, listener: ItemClickListener?) {
        // Header rows only set their title and get no click listener.
        if (itemViewType == ITEM_HEADER) {
            headerText.text = model.title
        } else {
            titleText.text = model.title

            if (model.status.isNotEmpty()) {
                subtitleText.text = model.status
                subtitleText.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the subtitle's space in the row layout when
                // there is no status.
                subtitleText.visibility = View.INVISIBLE
            }

            // The listener is replaced on every bind, so a recycled holder reports the model it
            // was most recently bound to.
            itemView.setOnClickListener { view ->
                onItemClicked(listener, model, view)
            }
        }
    }

    private fun onItemClicked(listener: ItemClickListener?, model: AccountStatementInfo, view: View?) {
        // With a null listener the click does nothing.
        listener?.onItemSelected(model)
    }

    fun hideDivider() {
        divider.visibility = View.GONE
    }

    class ViewHolderFactory : ProvidersAdapter.ViewHolderFactory {
        override fun create(parent: ViewGroup, viewType: Int): AccountStatementViewHolder {
            return if (viewType == ITEM_HEADER) {
                val rowView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_account_statement_header,
                    parent,
                    false
                )

                AccountStatementViewHolder(rowView)
            } else {
                val rowView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_account_statement,
                    parent,
                    false
                )

                AccountStatementViewHolder(rowView)
            }
        }
    }

    interface ItemClickListener {
        fun onItemSelected(selectedItem: AccountStatementInfo)
    }
}
