package com.elrifen.b_adapter.presenter.home

import app.home.model.BenefitTransaction
import com.elrifen.d_entity.bean.Transaction2

/**
 * Turns the claims-and-activity transactions into the home screen's benefit transactions, field for
 * field as TransactionTranslatorHolder turns them back; a missing text becomes an empty string.
 */
object HomeMappers {

    fun map(transactions: List<Transaction2>): List<BenefitTransaction> = transactions.map {
        BenefitTransaction(
            it.benefitTypeId,
            it.claimStatusId ?: 0L,
            it.detailTransactionType ?: "",
            it.hasDetails,
            it.parentTransactionId,
            it.transactionAmount,
            it.transactionDescription ?: "",
            it.transactionId,
            it.transactionPaymentStatus ?: "",
            it.transactionProcessedDate ?: "",
            it.transactionServiceDate ?: "",
            it.transactionServiceDescription ?: "",
            it.transactionStatus ?: "",
            it.transactionType ?: ""
        )
    }
}
