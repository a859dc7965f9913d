/*
 * Binds one provider row in a list: an optional letter-group header, a checkable provider name, a
 * two-line address and one spoken description for the row. The adapter's factory inflates the row
 * and builds the holder. The adapter calls bind with untyped arguments, and bind casts them and
 * hands off to bindItem. bindItem sets visibility, margins and the check mark in both branches so
 * that a recycled row drops its earlier state. Row clicks go to the listener through a companion
 * helper.
 */
package com.elrifen.ezreceipts.a_framework.ui.providers

import app.format.AccessibilityText
import recycler.BaseViewHolder
import recycler.ProvidersAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import com.elrifen.ezreceipts.DimenIds
import com.elrifen.ezreceipts.DrawableRes
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.LayoutIds
import providerbuttons.ProviderButtonData

class ProviderItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Each view is looked up on first use and kept for the holder's life.
     */
    private val divider: View by lazy { itemView.findViewById<View>(IdRes.divider) }

    private val providerCtv: CheckedTextView by lazy { itemView.findViewById<CheckedTextView>(IdRes.providerCtv) }

    private val addressHolder: View by lazy { itemView.findViewById<View>(IdRes.addressHolder) }

    private val letterGroupIndex: View by lazy { itemView.findViewById<View>(IdRes.letterGroupIndex) }

    private val addressFirstPart: TextView by lazy { itemView.findViewById<TextView>(IdRes.addressFirstPart) }

    private val addressSecondPart: TextView by lazy { itemView.findViewById<TextView>(IdRes.addressSecondPart) }

    private val providerNameIndex: TextView by lazy { itemView.findViewById<TextView>(IdRes.providerNameIndex) }

    private val topDivider: View by lazy { itemView.findViewById<View>(IdRes.topDivider) }

    private val providerContainer: View by lazy { itemView.findViewById<View>(IdRes.providerContainer) }


    /**
     * A model that is not a ProviderButtonData throws ClassCastException; a null listener is
     * allowed.
     */
    override fun bind(model: Any, listener: Any?) {
        bindItem(model as ProviderButtonData, listener as ItemClickListener?)
    }

    fun bindItem(model: ProviderButtonData, listener: ItemClickListener?) {
        // The params are changed in place and then set again below, which asks the view for a new
        // layout.
        val divMarginParams = this.divider.layoutParams as ViewGroup.MarginLayoutParams
        val groupIndex = model.letterGroup()
        if (null != groupIndex) {
            this.letterGroupIndex.visibility = View.VISIBLE
            this.providerNameIndex.text = model.letterGroup()
            // The first item in the list has no divider above its letter header
            this.topDivider.visibility = if (bindingAdapterPosition != 0) View.VISIBLE else View.GONE
            // Header rows get a full-width divider, while plain rows are inset on the left by
            // providerDividerMargin.
            divMarginParams.setMargins(0, 0, 0, 0)
        } else {
            this.letterGroupIndex.visibility = View.GONE
            val resources = itemView.context.resources
            // getDimension gives pixels as a float, and toInt truncates it, so 16.5 becomes 16.
            divMarginParams.setMargins(
                resources.getDimension(DimenIds.providerDividerMargin)
                    .toInt(), 0, 0, 0
            )
        }
        this.divider.layoutParams = divMarginParams
        this.divider.visibility = View.VISIBLE

        val text = this.providerCtv
        text.text = model.name()
        text.isChecked = model.isSelected()
        // An unchecked row clears the drawable so a recycled row does not keep an old check mark.
        if (text.isChecked) {
            text.setCheckMarkDrawable(DrawableRes.checkMark)
        } else {
            text.setCheckMarkDrawable(null)
        }
        val accessibleText = AccessibilityText
        (accessibleText).applyTo(text)
        val holder = this.addressHolder
        holder.visibility = if ((model.showAddress())) View.VISIBLE else View.GONE
        // The address is read even when its holder is hidden, so a null address throws here.
        val address = model.address()!!
        // For example, "12 Oak St" and "Apt 4" give "12 Oak St Apt 4".
        val firstPart = address.street1 + ' ' + address.street2
        this.addressFirstPart.text = firstPart
        (accessibleText).applyTo(this.addressFirstPart)
        val address2 = model.address()!!
        val secondPart = address2.city + ' ' + address2.state + ' ' + address2.zip
        this.addressSecondPart.text = secondPart
        (accessibleText).applyTo(this.addressSecondPart)
        // For example, this gives "Acme, 12 Oak St Apt 4 Springfield IL 62701", which
        // checkedDescription combines with the checked state.
        val desText = model.name() + ", " + firstPart + ' ' + secondPart
        val container = this.providerContainer
        container.contentDescription = accessibleText.checkedDescription(this.providerCtv.isChecked, desText)
        (accessibleText).applyTo(itemView)
        // Each bind sets a new listener, so the click always reports this row's current model.
        itemView.setOnClickListener { v -> dispatchClick(listener, model, v) }
    }

    companion object {
        /**
         * Only the model is forwarded, and a null listener makes the click do nothing.
         */
        private fun dispatchClick(listener: ItemClickListener?, model: ProviderButtonData, view: View) {
            listener?.onItemClick(model)
        }
    }


    interface ItemClickListener {
        fun onItemClick(model: ProviderButtonData)
    }

    class Factory : ProvidersAdapter.ViewHolderFactory {
        override fun create(group: ViewGroup, viewType: Int): Any? {
            return createHolder(group, viewType)
        }

        fun createHolder(parent: ViewGroup, viewType: Int): ProviderItemViewHolder {
            // Each holder gets its own newly inflated row view.
            val view = View.inflate(parent.context, LayoutIds.providerItem, null)
            return ProviderItemViewHolder(view)
        }
    }
}
