package com.elrifen.d_entity.bean

/**
 * This entity is for expense Types.
 */
data class ExpenseTypeEntity(

    /**
     * expense type attributes
     */
    val expenseTypes: List<ExpenseTypeDefinitionEntity>,

    /**
     * The label for the list of expense type definitions
     * containing elements of type {@link ExpenseTypeDefinitionEntity}
     */
    val listTypeDisplayText: String

)
