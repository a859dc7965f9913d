package com.elrifen.d_entity.bean

/**
 * A Supported Expense Type
 */
data class SupportedExpenseTypeEntity(val expenseTypeId: Long, val expenseName: String)
