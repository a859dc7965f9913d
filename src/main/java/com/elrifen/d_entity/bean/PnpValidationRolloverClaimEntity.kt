/*
 * Mutable pair of rolloverIndex and claimSequence compared by value, so equal pairs behave alike
 * in hashed collections.
 */
package com.elrifen.d_entity.bean

import java.util.Objects

class PnpValidationRolloverClaimEntity {
    var rolloverIndex: Int = 0

    var claimSequence: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only instances of exactly this class compare equal
        if (other == null || javaClass != other.javaClass) return false
        other as PnpValidationRolloverClaimEntity
        return rolloverIndex == other.rolloverIndex && claimSequence == other.claimSequence
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances always share a hash
     * code.
     */
    override fun hashCode(): Int = Objects.hash(rolloverIndex, claimSequence)
}
