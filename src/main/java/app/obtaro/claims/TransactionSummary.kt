/*
 * Serializable record of a transaction's provider, date, and payment, claim and unverified
 * amounts.
 */
package app.obtaro.claims

import java.io.Serializable

class TransactionSummary(
    var providerName: String,
    var transactionDate: String,
    var paymentAmount: Double,
    var claimAmount: Double,
    var unverifiedAmount: Double
) : Serializable
