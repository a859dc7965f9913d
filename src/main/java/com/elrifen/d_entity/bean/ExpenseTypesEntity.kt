package com.elrifen.d_entity.bean

/**
 * expenseTypes:{"allExpenseTypes":{...},
 * "mostCommonExpenseTypes":{...}}*
 */
data class ExpenseTypesEntity(
    val allExpenseTypes: ExpenseTypeEntity,
    val mostCommonExpenseTypes: ExpenseTypeEntity
)
