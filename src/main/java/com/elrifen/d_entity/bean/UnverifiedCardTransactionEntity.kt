/*
 * Carries one card transaction awaiting verification. The amounts are BigDecimal and the dates are
 * strings. Everything is fixed at construction except the selection flag and the adjusted amount.
 */
package com.elrifen.d_entity.bean

import java.math.BigDecimal

/**
 * UnverifiedCardTransactionEntity Entity class to hold getters/setters and dto methods
 */
class UnverifiedCardTransactionEntity
constructor(val id: Long, val memberAccountId: Long, val transactionAmount: BigDecimal, val transactionDate: String,
            val cardholderName: String?, val amountRecovered: BigDecimal, val amountAdjudicated: BigDecimal, val amountDue: BigDecimal,
            val receiptAmountOrRepaymentNeeded: BigDecimal, val merchantName: String, val cardId: Long,
            val accountType: String?, val postDate: String, var selected: Boolean) {
    // Starts at zero, and since it is not a constructor parameter, equals never compares it.
    var adjustedAmount: BigDecimal = BigDecimal.ZERO


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance never equals a subclass instance, even
        // with identical fields.
        if (javaClass != other?.javaClass) return false

        val that = other as UnverifiedCardTransactionEntity

        if (id != that.id) return false
        if (memberAccountId != that.memberAccountId) return false
        // BigDecimal inequality also compares scale, so amounts 1.0 and 1.00 make two transactions
        // unequal.
        if (transactionAmount != that.transactionAmount) return false
        if (transactionDate != that.transactionDate) return false
        if (cardholderName != that.cardholderName) return false
        if (amountRecovered != that.amountRecovered) return false
        if (amountAdjudicated != that.amountAdjudicated) return false
        if (amountDue != that.amountDue) return false
        if (receiptAmountOrRepaymentNeeded != that.receiptAmountOrRepaymentNeeded) return false
        if (merchantName != that.merchantName) return false
        if (cardId != that.cardId) return false
        if (accountType != that.accountType) return false
        // selected and adjustedAmount are left out, so changing either keeps equality unchanged.
        return postDate == that.postDate
    }

    override fun hashCode(): Int {
        // All instances of this class share one hash code, which stays consistent with equals for
        // any set of field values.
        return javaClass.hashCode()
    }

    override fun toString(): String {
        // Prints cardId under the label cardID and selected as isSelected, and leaves out
        // adjustedAmount.
        return "UnverifiedCardTransactionEntity(id=$id, memberAccountId=$memberAccountId, transactionAmount=$transactionAmount, transactionDate=$transactionDate, cardholderName=$cardholderName, amountRecovered=$amountRecovered, amountAdjudicated=$amountAdjudicated, amountDue=$amountDue, receiptAmountOrRepaymentNeeded=$receiptAmountOrRepaymentNeeded, merchantName=$merchantName, cardID=$cardId, accountType=$accountType, postDate=$postDate, isSelected=$selected)"
    }

}
