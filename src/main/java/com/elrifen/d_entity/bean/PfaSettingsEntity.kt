/*
 * An immutable value whose generated equality covers enrollment id, plan name and settings.
 */
package com.elrifen.d_entity.bean

data class PfaSettingsEntity(
    val enrollmentId: Long,
    val enrollmentPlanName: String?,
    val pfaSettings: String?)
