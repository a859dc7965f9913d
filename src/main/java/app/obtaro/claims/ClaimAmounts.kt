/*
 * Holds nine ServiceAmount figures for a claims summary: out-of-pocket and recovered totals, an
 * unprocessed amount, and in-process/processed pairs for card, pmb and pmp, serializable as one
 * object.
 */
package app.obtaro.claims

import java.io.Serializable

class ClaimAmounts(
        val totalOutOfPocketAmount: ServiceAmount,
        val recoveredAmount: ServiceAmount,
        val unprocessedClaimAmount: ServiceAmount,
        val cardInProcessAmount: ServiceAmount,
        val cardProcessedAmount: ServiceAmount,
        val pmbInProcessAmount: ServiceAmount,
        val pmbProcessedAmount: ServiceAmount,
        val pmpInProcessAmount: ServiceAmount,
        val pmpProcessedAmount: ServiceAmount) : Serializable {

}
