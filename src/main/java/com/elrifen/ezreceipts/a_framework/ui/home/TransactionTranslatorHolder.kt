package com.elrifen.ezreceipts.a_framework.ui.home

import com.elrifen.ezreceipts.bean.xml.BaseTransaction
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction
import app.home.model.BenefitTransaction

/**
 * A class that holds a very simple translator to translate the new home model benefit transactions into
 * an old style base transaction for the UI to work.
 */
class TransactionTranslatorHolder {

    /**
     * The companion lets callers use TransactionTranslatorHolder.translate without creating an
     * instance.
     */
    companion object {

        /**
         * A translator to take a new benefit transaction model, and formatting it for the old
         * style base transaction object
         */
        fun translate(transaction: BenefitTransaction): BaseTransaction {
            // A new Transaction is built on every call and the input is never modified; properties
            // not assigned below keep whatever Transaction() gives them.
            val resultingTransaction = Transaction()

            // Values are copied unchanged, one source field per target property, with no
            // conversion, formatting or null check.
            resultingTransaction.processedDate = transaction.transactionProcessedDate
            resultingTransaction.transactionDescription  = transaction.transactionDescription
            resultingTransaction.benefitTypeId  = transaction.id
            resultingTransaction.setHasDetails(transaction.posted)
            resultingTransaction.claimStatusID = transaction.batchId
            resultingTransaction.detailTransactionType  = transaction.detailTransactionType
            resultingTransaction.parentTransactionId  = transaction.sequence
            resultingTransaction.transactionAmount  = transaction.amount
            resultingTransaction.transactionId  = transaction.checkNumber
            resultingTransaction.transactionServiceDate = transaction.transactionServiceDate
            resultingTransaction.transactionServiceDescription = transaction.transactionServiceDescription
            resultingTransaction.transactionPaymentStatus = transaction.transactionPaymentStatus
            resultingTransaction.transactionStatus = transaction.transactionStatus
            resultingTransaction.transactionType = transaction.transactionType

            return resultingTransaction
        }

    }
}
