/*
 * Binds one AttestationData to a card row whose label shows the attestation text and whose radio
 * button mirrors the verified flag. The nested Factory inflates card_attestation for a
 * ProvidersAdapter, and bind casts the untyped arguments for bindModel. Tapping the row hands the
 * model to the listener without changing verified here.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import app.format.AccessibilityText
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.elrifen.ezreceipts.R
import app.presenter.model.AttestationData
import recycler.BaseViewHolder
import recycler.ProvidersAdapter

class SingleSelectViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val label: TextView
    private val radioButton: RadioButton

    fun bindModel(model: AttestationData, listener: ItemClickListener?) {
        label.text = model.attestationText
        radioButton.isChecked = model.verified
        // Checked rows show the radio_deselect drawable; unchecked rows show no button image.
        if (radioButton.isChecked) {
            radioButton.setButtonDrawable(R.drawable.radio_deselect)
        } else {
            radioButton.setButtonDrawable(null)
        }
        // The listener is set again on every bind, so a recycled row reports its current model;
        // with a null listener taps are ignored.
        itemView.setOnClickListener { view -> handleClick(listener, model, view) }
        itemView.contentDescription = AccessibilityText.selectionDescription(radioButton.isChecked, label.text as String)
    }

    private fun handleClick(listener: ItemClickListener?, model: AttestationData, view: View?) {
        if (listener != null) {
            listener.onItemClick(model)
        }
    }

    override fun bind(model: Any?, listener: Any?) {
        // Throws ClassCastException if the adapter passes anything but an AttestationData.
        bindModel(model as AttestationData, listener as ItemClickListener?)
    }

    interface ItemClickListener {
        fun onItemClick(attestationData: AttestationData?)
    }

    class Factory : ProvidersAdapter.ViewHolderFactory {
        override fun create(parent: ViewGroup, viewType: Int): SingleSelectViewHolder? {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.card_attestation, parent, false)
            return SingleSelectViewHolder(itemView)
        }
    }

    /**
     * Both views are looked up once, so card_attestation must contain the label and radio_button
     * ids.
     */
    init {
        label = itemView.findViewById(R.id.label)
        radioButton = itemView.findViewById(R.id.radio_button)
    }
}
