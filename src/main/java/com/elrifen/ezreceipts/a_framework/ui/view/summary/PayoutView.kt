/*
 * Each setup call rebuilds the panel as a vertical stack of TextViews, one for each non-empty line
 * of the payout. removeAllViews runs first, so a second call replaces the earlier lines and does
 * not add to them. The lines keep a fixed order: formatted amount, instructions, street,
 * city-state-zip, bank name, then bank type and account. For example, a payout with an empty bank
 * name and an empty bank account shows four lines.
 */
package com.elrifen.ezreceipts.a_framework.ui.view.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.presenter.model.ReimbursementPayout
import com.elrifen.ezreceipts.ui.util.BaseConstants

/**
 * The summary screen's payout panel for a pay-me claim: the amount, how it is paid and where to.
 */
class PayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setup(payout: ReimbursementPayout) {
        removeAllViews()
        listOf(
            BaseConstants.currencyFormat.format(payout.amount),
            payout.instructions,
            payout.streetAddress,
            payout.cityStateAndZipCode,
            payout.bankName,
            payout.bankTypeAndAccountNumber
        ).filter { it.isNotEmpty() }.forEach { line ->
            addView(TextView(context).apply { text = line })
        }
    }
}
