/*
 * Carries one dependent profile as read-only constructor properties: status flags, relationship
 * and expense-type lists, an optional account and named dependents.
 */
package com.elrifen.d_entity.bean

/**
 * isCovered reads no constructor argument, so it is false for every instance, even one that is
 * active and enabled.
 */
class DependentProfileEntity(
    val id: Long,
    val name: String,
    val active: Boolean,
    val primary: Boolean,
    val required: Boolean,
    val enabled: Boolean,
    val hidden: Boolean,
    val deleted: Boolean,
    val completed: Boolean,
    val dependentTypes: List<Relationship>,
    val expenseTypes: List<ExpenseTypeSettingsEntity>,
    val account: ClaimDeadlineEntity?,
    val explicitlyNamedDependents: List<ExplicitlyNamedDependentEntity>,
    val description: String?
) {
    /** Nothing in the program records whether a plan covers a claim. */
    val isCovered: Boolean
        get() = false
}
