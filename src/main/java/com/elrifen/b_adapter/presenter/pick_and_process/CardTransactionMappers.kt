package com.elrifen.b_adapter.presenter.pick_and_process

import com.elrifen.d_entity.bean.UnverifiedCardTransactionEntity
import app.obtaro.claims.TransactionSummary
import app.obtaro.claims.UnverifiedCardTransaction

class CardTransactionMappers {

    companion object {
        /**
         * transactionAmount fills both amount slots after the date, and the selection flag is
         * carried over unchanged.
         */
        fun toViewItems(unverifiedCardTransactions: List<UnverifiedCardTransactionEntity>): List<UnverifiedCardTransaction> {
            return unverifiedCardTransactions.map {
                UnverifiedCardTransaction(
                    it.id,
                    it.merchantName,
                    it.transactionDate,
                    it.transactionAmount.toDouble(),
                    it.transactionAmount.toDouble(),
                    it.receiptAmountOrRepaymentNeeded.toDouble(),
                    it.selected)
            }
        }

        /**
         * adjustedAmount goes in last; no id or selection flag is carried.
         */
        fun toBeans(unverifiedCardTransactions: List<UnverifiedCardTransactionEntity>): List<TransactionSummary> {
            return unverifiedCardTransactions.map { TransactionSummary(it.merchantName, it.transactionDate, it.transactionAmount.toDouble(), it.receiptAmountOrRepaymentNeeded.toDouble(), it.adjustedAmount.toDouble()) }
        }
    }
}
