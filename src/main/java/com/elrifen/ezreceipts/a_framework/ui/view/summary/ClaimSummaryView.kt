package com.elrifen.ezreceipts.a_framework.ui.view.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.presenter.model.ClaimSubmission
import com.elrifen.d_entity.bean.ClaimType2
import com.elrifen.ezreceipts.ui.util.BaseConstants

/**
 * The summary screen's claim panel: the claim's type and total, and a tap on it that opens the
 * proof (the receipt).
 */
class ClaimSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val typeView = TextView(context)
    private val amountView = TextView(context)

    init {
        orientation = VERTICAL
        addView(typeView)
        addView(amountView)
    }

    /**
     * Shows the claim and sends taps on the panel to the proof action.
     */
    fun setup(type: ClaimType2?, claim: ClaimSubmission, onProofClicked: () -> Unit) {
        setProofAction(onProofClicked)
        update(type, claim)
    }

    fun update(type: ClaimType2?, claim: ClaimSubmission) {
        typeView.text = (type ?: claim.type).name
        amountView.text = BaseConstants.currencyFormat.format(claim.amount)
    }

    fun setProofAction(onProofClicked: () -> Unit) {
        setOnClickListener { onProofClicked() }
    }
}
