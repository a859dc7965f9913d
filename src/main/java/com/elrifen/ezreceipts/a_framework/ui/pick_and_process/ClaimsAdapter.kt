/*
 * Extends ProvidersAdapter so that its items show as claim rows, while two flags decide what the
 * list reports. emptyState hides every item without dropping it, and footerVisible appends one
 * extra position. Each setter calls notifyDataSetChanged, so the whole list is redrawn.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.obtaro.claims.ClaimItem2 as ClaimItem
import recycler.ProvidersAdapter

/**
 * The pick-and-process claim list: claim rows (ClaimViewHolder), an empty list while the empty
 * state shows, and a closing static row (view type 2) while the footer shows.
 */
open class ClaimsAdapter : ProvidersAdapter() {

    private var emptyState = false
    private var footerVisible = false

    fun setSelectionHandler(handler: ClaimViewHolder.ClaimSelectionHandler?) {
        setListener(handler)
    }

    fun showClaims() {
        emptyState = false
        notifyDataSetChanged()
    }

    fun showEmptyState(showFooter: Boolean) {
        emptyState = true
        footerVisible = showFooter
        notifyDataSetChanged()
    }

    fun setFooterVisible(visible: Boolean) {
        footerVisible = visible
        notifyDataSetChanged()
    }

    fun showFooter() {
        setFooterVisible(true)
    }

    private val claimCount: Int
        get() = if (emptyState) 0 else items.size

    /**
     * With 3 items and the footer on, the count is 4. In the empty state with the footer on, it is
     * 1.
     */
    override fun getItemCount(): Int = claimCount + if (footerVisible) 1 else 0

    /**
     * Any position at or past the claim count is the footer. With 3 claims, positions 0 to 2 are
     * type 1 and position 3 is type 2; in the empty state, position 0 is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (position >= claimCount) 2 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position has no item behind it, so it is not handed to the base binding.
        if (position < claimCount) super.onBindViewHolder(holder, position)
    }

    class ClaimViewHolderFactory : ProvidersAdapter.ViewHolderFactory {
        override fun create(parent: ViewGroup, viewType: Int): Any? =
            ClaimViewHolder.ClaimViewHolderFactory().create(parent, viewType)
    }

    /**
     * A selection handler told only of real claims being checked or unchecked.
     */
    abstract class ClaimSelectionHandler : ClaimViewHolder.ClaimSelectionHandler {
        abstract fun onClaimToggled(pnpClaimInfo: ClaimItem, selected: Boolean)

        /**
         * A null item is dropped, so onClaimToggled always receives a claim.
         */
        override fun onClaimSelected(item: ClaimItem?, selected: Boolean) {
            if (item != null) onClaimToggled(item, selected)
        }
    }
}
