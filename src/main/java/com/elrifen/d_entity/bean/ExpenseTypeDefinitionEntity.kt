package com.elrifen.d_entity.bean

/**
 * Definition of an expense type.
 */
data class ExpenseTypeDefinitionEntity(

    /**
     * A text value naming the dependent for this type.
     */
    var dependentLabel: String? = null,

    /**
     * The expense category of this expense type.
     */
    var expenseCategory: String = "",

    /**
     * The name of this expense type.
     */
    var expenseName: String = "",

    /**
     * The id of this expense type definition.
     */
    var id: Long,

    /**
     * This value is true when the type is only used for the PMB platform.
     */
    var isJustForPmb: Boolean = false
)
