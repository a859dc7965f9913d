/*
 * Immutable snapshot of one account: amounts as Double, coverage dates and display text as
 * strings, plus its plan and non-coverage periods. As a plain class with no overrides, equality is
 * by identity.
 */
package com.elrifen.d_entity.bean

class HsaAccount(
    val accountId: Long,
    val enabled: Boolean,
    val currentBalance: Double,
    val availableBalance: Double,
    val ytdContributions: Double,
    val accountType: String,
    val hsaOnCallStatus: String,
    val employerContribution: Double,
    val plan: DependentProfileEntity,
    val coverageEffectiveDate: String,
    val coverageEndDate: String,
    val nonCoveragePeriods: List<NonCoveragePeriodEntity>,
    val coverageEndDateDisplayText: String,
    val displayNote: String?,
    val reimbursable: Boolean
)
