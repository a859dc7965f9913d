package com.elrifen.d_entity.bean

/**
 * The flags are positional; healthCare and dependentCare are null when absent.
 */
class SpendingAccountEntity(
    val ohcPmbAllowed: Boolean,
    val odcPmbAllowed: Boolean,
    val ohcPmpAllowed: Boolean,
    val odcPmpAllowed: Boolean,
    val ezrAllowed: Boolean,
    val dcPFAAllowed: Boolean,
    val hcPFAAllowed: Boolean,
    val hMRAllowed: Boolean,
    val comPmbAllowed: Boolean,
    val wellPmbAllowed: Boolean,
    val payMeAllowed: Boolean,
    val shfCardAllowed: Boolean,
    val shfPassAllowed: Boolean,
    val obtaRoAllowed: Boolean,
    val healthCare: EnrollmentSummary?,
    val dependentCare: EnrollmentSummary2?,
    var dependents: List<DependentEntity>
) {
    // Nothing in the program records a spending account's request status, so none of these holds.
    fun isSubmitted(): Boolean = false
    fun isApproved(): Boolean = false
    fun isRejected(): Boolean = false
    fun isSuspended(): Boolean = false
    fun isDraft(): Boolean = false
    fun isCancelled(): Boolean = false
    fun isDenied(): Boolean = false
    fun isRequested(): Boolean = false
    fun isArchived(): Boolean = false
    fun isClosed(): Boolean = false
    fun isReviewed(): Boolean = false
}
