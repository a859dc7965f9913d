/*
 * A RecyclerView row for a claim item. The factory picks one of two layouts by view type. `bind`
 * casts the generic model and handler, and `bindClaim` pushes the claim into the
 * `SelectedClaimsView` child. It also routes that view's selection changes back into the model and
 * on to the handler. Rows of view type 2 use the static layout and get no binding at all.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obtaro.claims.ClaimItem2 as ClaimItem
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ViewIds
import recycler.BaseViewHolder
import recycler.ProvidersAdapter

class ClaimViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object

    interface ClaimSelectionHandler {
        fun onClaimSelected(item: ClaimItem?, selected: Boolean)
    }

    /**
     * Looked up on first access and reused for every later bind. `getClaimsView` throws if the
     * inflated layout has no view with this id.
     */
    private val claimsLazy: Lazy<SelectedClaimsView?> = lazy {
            itemView.findViewById(ResourceIds.claimsView)
        }


    class ClaimViewHolderFactory : ProvidersAdapter.ViewHolderFactory {
        override fun create(parent: ViewGroup, viewType: Int): BaseViewHolder? {
            return createClaimViewHolder(parent, viewType)
        }

        fun createClaimViewHolder(parent: ViewGroup, viewType: Int): ClaimViewHolder? {
            var layout: Int = ViewIds.obtaRoClaim
            // Only view type 2 selects the static layout; every other value uses the regular claim
            // layout.
            if (viewType == 2) {
                layout = ViewIds.obtaRoClaimStatic
            }
            val view: View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return ClaimViewHolder(view)
        }
    }

    override fun bind(
        model: Any,
        handler: Any?
    ) {
        bindClaim(model as ClaimItem, handler as ClaimSelectionHandler?)
    }

    fun bindClaim(model: ClaimItem, handler: ClaimSelectionHandler?) {
        // view type 2 has nothing to bind
        if (itemViewType != 2) {
            // When the handler is null, no selection callback is set during this bind.
            if (handler != null) {
                getClaimsView().setSelectionChangedCallback(object :
                    SelectedClaimsView.SelectionListener {
                    override fun onSelectionChanged(selected: kotlin.Boolean) {
                        // The model is updated before the handler is called, so the handler
                        // receives an item that already holds the new state.
                        model.selected = selected
                        handler.onClaimSelected(model, selected)
                    }
                })
            }
            getClaimsView().bindClaim(model, false)
            // Selection is reapplied from the model after `bindClaim(model, false)`, so a recycled
            // row shows this item's state rather than the previous one's.
            getClaimsView().setClaimSelected(model.selected)
        }
    }

    private fun getClaimsView(): SelectedClaimsView = claimsLazy.value!!
}
