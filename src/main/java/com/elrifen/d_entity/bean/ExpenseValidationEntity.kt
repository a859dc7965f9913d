/*
 * Pairs a title and message with whether the expense is eligible.
 */
package com.elrifen.d_entity.bean

data class ExpenseValidationEntity(
    val title: String,
    val message: String,
    val isEligible: Boolean
)
