/*
 * Holds one benefit transaction: read-only identifiers, amount, posting and status values, with
 * dates kept as plain strings, plus three mutable text fields that start empty. Being
 * Serializable, Java serialization can write a whole instance.
 */
package app.home.model

import java.io.Serializable

class BenefitTransaction(
    val id: Long,
    val batchId: Long,
    val detailTransactionType: String,
    val posted: Boolean,
    val sequence: Long,
    val amount: Double,
    val transactionDescription: String,
    val checkNumber: Long,
    val transactionPaymentStatus: String,
    val transactionProcessedDate: String,
    val transactionServiceDate: String,
    val transactionServiceDescription: String,
    val transactionStatus: String,
    val transactionType: String
) : Serializable {
    // Nothing in the program records these for a home-model transaction; they stay empty.
    var employerName: String = ""
    var claimNoteDescription: String = ""
    var receiptNumber: String = ""
}
