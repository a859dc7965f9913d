/*
 * Groups three message lists: one list of plain messages and two lists of titled messages.
 * Equality and hashing rely on List equality, so two instances match only when every list holds
 * equal elements in the same order.
 */
package com.elrifen.d_entity.bean

/**
 * This class represents the instruction messages.
 */
class InstructionMessages(
        val payMeEntryInstructions: List<MessageEntity>,
        val pmpOtHcPaymentAndNotification: List<TitledMessageEntity>,
        val pmpOtDcPaymentAndNotification: List<TitledMessageEntity>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstructionMessages) return false

        // Returns false at the first list that differs, so the later lists are not compared.
        if (payMeEntryInstructions != other.payMeEntryInstructions) return false
        if (pmpOtHcPaymentAndNotification != other.pmpOtHcPaymentAndNotification) return false
        if (pmpOtDcPaymentAndNotification != other.pmpOtDcPaymentAndNotification) return false

        return true
    }

    /**
     * Folds the three list hashes in declaration order, multiplying by 31 at each step. It covers
     * the same fields equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = payMeEntryInstructions.hashCode()
        result = 31 * result + pmpOtHcPaymentAndNotification.hashCode()
        result = 31 * result + pmpOtDcPaymentAndNotification.hashCode()
        return result
    }

    override fun toString(): String {
        return "InstructionMessagesEntity(" +
                "payMeEntryInstructionsEntity=$payMeEntryInstructions, " +
                "pmpOtHcPaymentAndNotification=$pmpOtHcPaymentAndNotification, " +
                "pmpOtDcPaymentAndNotification=$pmpOtDcPaymentAndNotification)"
    }
}
