/*
 * Pairs a rollover detail id with an amount, compared and hashed by value.
 */
package com.elrifen.d_entity.bean

import java.math.BigDecimal

class PnpHccrValidationRolloverClaimEntity(
        val rolloverDetailId: Long,
        val amountToProcess: BigDecimal
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PnpHccrValidationRolloverClaimEntity) {
            return false
        }

        if (rolloverDetailId != other.rolloverDetailId) {
            return false
        }
        // BigDecimal equality includes scale, so amounts of 1.0 and 1.00 make two claims unequal.
        if (amountToProcess != other.amountToProcess) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode XORs the high and low 32 bits, so a detail id of 5 hashes to 5.
        var result = rolloverDetailId.hashCode()
        result = 31 * result + amountToProcess.hashCode()
        return result
    }

    override fun toString(): String = "PnpHccrValidationRolloverClaimEntity(rolloverDetailId=$rolloverDetailId, amountToProcess=$amountToProcess)"


}
