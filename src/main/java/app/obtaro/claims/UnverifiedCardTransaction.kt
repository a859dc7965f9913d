/*
 * Holds one card transaction's provider, date, payment, claim and unverified amounts, with a
 * selection flag, as a Java-serializable value.
 */
package app.obtaro.claims

import java.io.Serializable

data class UnverifiedCardTransaction(
    val id: Long,
    var provider: String? = null,
    var transactionDate: String,
    var paymentAmount: Double? = null,
    var claimAmount: Double? = null,
    var unverifiedAmount: Double? = null,
    var isSelected: Boolean = false
) : Serializable
