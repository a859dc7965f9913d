package com.elrifen.d_entity.bean

/**
 * This entity is suitable to use in View purposes.
 */
class ExpenseTypeSettingsEntity(
    /**
     * The id of the expense type
     */
    var id: Long,
    /**
     * The name of the expense type
     */
    var expenseName: String?,
    /**
     * Flag indicating if this expense type is required. True is required
     */
    var required: Boolean,
    /**
     * Flag indicating if the expense type is reimbursable. True is reimbursable
     */
    var reimbursable: Boolean,
    /**
     * Flag indicating if the expense type is taxable. True is taxable
     */
    var taxable: Boolean,
    /**
     * Flag indicating if the expense type is editable. True is editable
     */
    var editable: Boolean,
    /**
     * Flag indicating if the expense type is visible. True is visible
     */
    var visible: Boolean,
    /**
     * Label for the expense type. Can be null.
     */
    var label: String?,
    /**
     * Amount limit.
     */
    var limit: Long,
    /**
     * EligibleExpenseCode for expense type, can be empty
     */
    var eligibleExpenseCode: String
) {

    /* Description of the expense type, can be null
    */
    var description: String? = null

    /**
     * Builds a display-only entry: every flag false, label null, limit 0 and an empty eligible
     * expense code.
     */
    constructor(id: Long, expenseName: String, description: String?) : this(id, expenseName,
        false, false, false, false, false, null,0, "") {
        // Description is not a primary constructor parameter, so it can only be set after
        // delegating.
        this.description = description
    }

    /**
     * Same defaults as above, with description left null.
     */
    constructor(id: Long, expenseName: String) : this(
        id,
        expenseName,
        false,
        false,
        false,
        false,
        false,
        null,
        0,
        ""
    )
}
