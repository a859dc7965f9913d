/*
 * Shows one card transaction in a recycler row. The factory inflates the row layout, `bind` casts
 * the adapter's untyped model and listener, and `bindTransaction` hands the transaction to the
 * embedded `CardTransactionsView`. Any change that view reports is forwarded to the row's listener
 * as a card click.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.ViewIds
import recycler.BaseViewHolder
import recycler.ProvidersAdapter
import app.obtaro.claims.UnverifiedCardTransaction

class CardTransactionViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val cardView: CardTransactionsView = itemView.findViewById(ViewIds.cardView_viewId)

    /**
     * The adapter passes untyped arguments, so a model that is not an `UnverifiedCardTransaction`,
     * or a non-null listener of another type, throws `ClassCastException` here.
     */
    override fun bind(model: Any, listener: Any?) {
        bindTransaction(
            model as UnverifiedCardTransaction, listener as CardTransactionViewHolder.CardTransactionListener?
        )
    }

    fun bindTransaction(
        transaction: UnverifiedCardTransaction,
        cardListener: CardTransactionViewHolder.CardTransactionListener?
    ) {
        cardView.bind(
            transaction,
            object : CardTransactionsView.TransactionChangeListener {
                override fun onChanged() {
                    // With no listener, change notifications from the card view are dropped.
                    if (cardListener != null) {
                        cardListener.onCardClicked()
                    }
                }
            }
        )
    }

    interface CardTransactionListener {
        fun onCardClicked()
    }

    class CardTransactionViewHolderFactory : ProvidersAdapter.ViewHolderFactory {
        override fun create(parent: ViewGroup, numColumns: Int): CardTransactionViewHolder {
            val context = parent.context
            val layoutInflater = LayoutInflater.from(context)
            // `attachToRoot` is false because the `RecyclerView` attaches the row itself. The
            // parent is still passed so that the layout's params resolve against it.
            val itemView = layoutInflater.inflate(
                LayoutIds.cardTransactionItem,
                parent,
                false
            )
            return CardTransactionViewHolder(itemView)
        }
    }
}
