package com.elrifen.d_entity.bean

/**
 * Which product groups the user's enrollment profile holds.
 */
class ProfileStatus(
    val hasHealthProducts: Boolean,
    val hasSpendingProducts: Boolean,
    val hasCommuterProducts: Boolean,
    val hasOtherProducts: Boolean,
    val enrolled: Boolean
) {
    // Nothing in the program records reimbursement exclusions or allowances on the enrollment profile.
    fun excludesCheckReimbursement(): Boolean = false
    fun excludesPaycheckReimbursement(): Boolean = false
    fun excludesManualReimbursement(): Boolean = false
    fun allowsManualReimbursement(): Boolean = false
}
