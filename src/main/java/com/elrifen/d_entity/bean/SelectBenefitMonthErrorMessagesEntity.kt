/*
 * Both messages are private, so outside code sees them only through generated toString.
 */
package com.elrifen.d_entity.bean

data class SelectBenefitMonthErrorMessagesEntity (
    private val noBalanceMessage: MessageEntity,
    private val olderThanSixMonthsMessage: MessageEntity)
