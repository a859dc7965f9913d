/*
 * Immutable, Serializable snapshot of one enrollment: balances, non-coverage periods and the plan,
 * whose type is model.Plan imported as BenefitPlan.
 */
package app.home.model

import java.io.Serializable
import model.Plan as BenefitPlan

data class EnrollmentInfo(
    val id: Long,
    val availableNow: Double,
    val plan: BenefitPlan,
    val nonCoveragePeriods: List<NonCoveragePeriodInfo>,
    val investedFunds: Double,
    val accountBalance: Double,
    val hsaOnCallStatus: String
) : Serializable
