/*
 * Binds one NamedAmount to a selectable card row: its name, its amount in the shared currency
 * format, and a radio button that mirrors the model's active flag. A ProvidersAdapter creates
 * holders through the nested Factory and calls bind, which casts the untyped model and listener
 * and passes them to bindModel. A tap anywhere on the row hands the model to the listener, and
 * bindModel itself never changes the active flag.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import app.format.AccessibilityText
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.ui.util.BaseConstants
import app.presenter.model.NamedAmount
import recycler.BaseViewHolder
import recycler.ProvidersAdapter

class BenefitMonthViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val titleView: TextView
    private val amountView: TextView
    private val radioButton: RadioButton

    fun bindModel(model: NamedAmount, listener: ItemClickListener?) {
        titleView.text = model.name
        amountView.visibility = View.VISIBLE
        amountView.text = BaseConstants.currencyFormat.format(model.amount)
        radioButton.isChecked = model.active
        // A checked button gets the radio_deselect drawable and an unchecked one gets no button
        // image, so only the active row shows a mark.
        if (radioButton.isChecked) {
            radioButton.setButtonDrawable(R.drawable.radio_deselect)
        } else {
            radioButton.setButtonDrawable(null)
        }
        // The listener is set again on every bind, so a recycled holder always reports the model
        // it bound last; a null listener makes taps do nothing.
        itemView.setOnClickListener { view -> handleClick(listener, model, view) }
        // The spoken text joins the title and the formatted amount with a comma, so "March" and
        // "25.00" become "March, 25.00", plus the checked state.
        itemView.contentDescription = AccessibilityText.selectionDescription(radioButton.isChecked, (titleView.text as String?) + ", " + amountView.text)
    }

    private fun handleClick(listener: ItemClickListener?, model: NamedAmount, view: View?) {
        if (listener != null) listener.onItemClick(model)
    }

    override fun bind(model: Any?, listener: Any?) {
        // Throws ClassCastException if the adapter passes a model that is not a NamedAmount.
        bindModel(model as NamedAmount, listener as ItemClickListener?)
    }

    interface ItemClickListener {
        fun onItemClick(namedAmount: NamedAmount?)
    }

    class Factory : ProvidersAdapter.ViewHolderFactory {
        override fun create(parent: ViewGroup, viewType: Int): BenefitMonthViewHolder? {
            val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.card_linear_benefit_selection, parent, false)
            return BenefitMonthViewHolder(itemView)
        }
    }

    /**
     * Views are looked up once per holder, so the inflated layout must contain tv_title,
     * amount_view and radio_button.
     */
    init {
        titleView = itemView.findViewById(R.id.tv_title)
        amountView = itemView.findViewById(R.id.amount_view)
        radioButton = itemView.findViewById(R.id.radio_button)
    }
}
