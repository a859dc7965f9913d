/*
 * Both groups are mutable and nullable, so either may be absent.
 */
package com.elrifen.d_entity.bean

data class ExpenseTypesHolderEntity(
    var healthCareExpenseTypes: ExpenseTypesEntity?,
    var dependentCareExpenseTypes: ExpenseTypesEntity?
)
