/*
 * Immutable record of a transaction with its subtype, parent transaction and benefit type.
 */
package com.elrifen.d_entity.bean

data class HealthCareCardReceiptEntity(
    val benefitTypeId: Long,
    val transactionType: String,
    val transactionId: Long,
    val subTransactionType: String,
    val parentTransactionId: Long
)
