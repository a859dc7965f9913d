/*
 * Shows one transaction summary as a list row. A nested factory inflates the row layout and wraps
 * it in this holder. The untyped bind entry point casts its arguments and hands them to the typed
 * bind, which writes the provider name, a formatted date and three prefixed amounts into text
 * views. Each view is found lazily on first access and cached for the holder's lifetime, so each
 * lookup runs at most once per row. A lookup that throws its caught exception type leaves that
 * view null.
 */
package app.claims.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.format.DateFormatter
import app.obtaro.claims.TransactionSummary
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.`ObtaRoSummaryTransactionsViewHolder$NullPointerException` as ViewHolderNullPointerException
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.`ObtaRoSummaryTransactionsViewHolder$paymentTv$2$ParseException` as PaymentTvParseException
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.`ObtaRoSummaryTransactionsViewHolder$providerTv$2$IOException` as ProviderTvIOException
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.`ObtaRoSummaryTransactionsViewHolder$transactionDateTv$2$NullPointerException` as TransactionDateTvNullPointerException
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.`ObtaRoSummaryTransactionsViewHolder$unverifiedTv$2$NullPointerException` as UnverifiedTvNullPointerException
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.`ObtaRoSummaryTransactionsViewHolder$verifyAmountTv$2$ParseException` as VerifyAmountTvParseException
import com.elrifen.ezreceipts.ui.util.BaseConstants
import recycler.BaseViewHolder
import recycler.ProvidersAdapter

class TransactionViewHolder(itemView: View) :
        BaseViewHolder(itemView) {

    /**
     * Resolved on first read. A null result stays cached, and the typed bind then fails at its
     * non-null assertion for this view.
     */
    private val providerView: TextView? by lazy {
        try {
            itemView.findViewById<TextView>(R.id.provider_tv)
        } catch (e: ProviderTvIOException) {
            null
        }
    }

    private val transactionDateView: TextView? by lazy {
        try {
            itemView.findViewById<TextView>(R.id.transaction_date_tv)
        } catch (e: TransactionDateTvNullPointerException) {
            null
        }

    }

    private val paymentView: TextView? by lazy {
        try {
            itemView.findViewById<TextView>(R.id.payment_tv)
        } catch (e: PaymentTvParseException) {
            null
        }
    }

    private val unverifiedView: TextView? by lazy {
        try {
            itemView.findViewById<TextView>(R.id.unverified_tv)
        } catch (unverifiedTvParseException: UnverifiedTvNullPointerException) {
            null
        }

    }

    private val verifyAmountView: TextView? by lazy {
        try {
            itemView.findViewById<TextView>(R.id.verify_amount_tv)
        } catch (e: VerifyAmountTvParseException) {
            null
        }
    }

    class TransactionViewHolderFactory : ProvidersAdapter.ViewHolderFactory {
        /**
         * Inflates with attachToRoot false so the parent's layout params apply while the recycler
         * itself adds the view. Returns null only if the caught exception type is thrown during
         * inflation or construction.
         */
        override fun create(parent: ViewGroup, viewType: Int): TransactionViewHolder? {
            try {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_transaction_summary_layout,
                                parent,
                                false)
                return TransactionViewHolder(view)
            } catch (e: ViewHolderNullPointerException) {
            }
            return null
        }
    }

    /**
     * Neither cast is caught as a ClassCastException, so a first argument that is not a
     * TransactionSummary propagates to the caller. Only the named exception type is swallowed,
     * which can leave the row unchanged or partly filled.
     */
    override fun bind(o: Any?, o1: Any?) {
        try {
            bind  (
                o as TransactionSummary,
                o1 as Void?
            )
        } catch (nullPointerException: ViewHolderNullPointerException) {
        }
    }

    /**
     * The second argument is unused. Every view is dereferenced with !!, so a missing view aborts
     * binding at that point and later fields are not written.
     */
    fun bind(model: TransactionSummary, nothing: Void?) {
        providerView!!.text = model.providerName
        transactionDateView!!.text = DateFormatter.format(
                model.transactionDate,
                "MM/dd/yyyy",
                "d MMM yyyy"
        )
        // Each amount is the amount_prefix string followed directly by the shared amountFormat
        // output, so a prefix P and a formatted value V yield PV with no separator.
        paymentView!!.text = String.format("%s%s", getString(R.string.amount_prefix),
                BaseConstants.amountFormat.format(model.paymentAmount))
        unverifiedView!!.text = String.format("%s%s", getString(R.string.amount_prefix),
                BaseConstants.amountFormat.format(model.claimAmount))
        verifyAmountView!!.text = String.format("%s%s", getString(R.string.amount_prefix),
                BaseConstants.amountFormat.format(model.unverifiedAmount))
    }

}
