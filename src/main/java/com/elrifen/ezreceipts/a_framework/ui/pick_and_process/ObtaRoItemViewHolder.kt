/*
 * Shows one list row as a title and forwards taps on it to an optional listener. The factory
 * inflates the row and wraps it in a holder, then bind casts the untyped model and handler and
 * passes them to bindItem.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.buttonlist.CommonButtonListAdapter as ButtonListAdapter
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ViewIds
import recycler.BaseViewHolder
import recycler.ProvidersAdapter

class ObtaRoItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    interface ObtaRoItemListener {
        fun onItemClick(item: ButtonListAdapter.ButtonData?)
    }

    class ObtaRoItemViewHolderFactory : ProvidersAdapter.ViewHolderFactory {
        override fun create(parent: ViewGroup, viewType: Int): BaseViewHolder? {
            return createItemViewHolder(parent, viewType)
        }

        fun createItemViewHolder(parent: ViewGroup, viewType: Int): ObtaRoItemViewHolder? {
            // Inflates with a null parent, so the list does not resolve the root's layout params.
            // viewType is ignored.
            val view: View = View.inflate(parent.context, ViewIds.obtaRoItem, null)
            return ObtaRoItemViewHolder(view)
        }
    }

    /**
     * Finds the title view on first use and reuses it on every rebind.
     */
    private val titleLazy: Lazy<TextView?> = lazy {
            itemView.findViewById(ResourceIds.itemTitle)
        }


    override fun bind(
        model: Any,
        handler: Any?
    ) {
        // Throws ClassCastException if the model or handler has another type.
        bindItem(
            model as ButtonListAdapter.ExtendedButtonData,
            handler as ObtaRoItemListener?
        )
    }

    fun bindItem(model: ButtonListAdapter.ExtendedButtonData, handler: ObtaRoItemListener?) {
        val titleView: TextView = getTitleView()
        titleView.text = model.text
        // Replaces the previous listener, so a tap reports the model bound last.
        itemView.setOnClickListener { v: View? ->
            onItemClick(
                handler,
                model,
                v
            )
        }
    }

    private fun onItemClick(handler: ObtaRoItemListener?, model: ButtonListAdapter.ExtendedButtonData, v: View?) {
        handler?.onItemClick(model)
    }

    /**
     * Throws if the layout has no view with this id.
     */
    private fun getTitleView(): TextView = titleLazy.value!!
}
