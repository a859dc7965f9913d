package app.util.date

import com.elrifen.d_entity.bean.CollectionsState
import com.elrifen.d_entity.bean.EnrolledPlan2
import com.elrifen.d_entity.bean.WWDate

/**
 * Looks up the parts of the user's benefits a claim summary is built from.
 */
object ClaimSummaryBuilder {

    /**
     * The wellness benefit of the plan with this id, or null when the benefits are missing or none
     * has that id.
     */
    @JvmStatic
    fun build(planId: Long, wellBenefits: List<CollectionsState>?): CollectionsState? =
        wellBenefits?.firstOrNull { it.benefitId == planId }

    /**
     * Orders the plans in place, the latest plan year (start date) first; plans without a start
     * date come last.
     */
    @JvmStatic
    fun sortByDescending(plans: MutableList<EnrolledPlan2>) {
        plans.sortWith(compareByDescending(nullsFirst<WWDate>()) { it.startDate })
    }

    /**
     * Keeps the plans' order: nothing in the program records a pending claim on a plan entity.
     */
    @JvmStatic
    fun sortPendingClaims(plans: MutableList<com.elrifen.d_entity.bean.BaseBenefitEntity>) {
    }

    /**
     * One statement entry per claim of a commuter account (its id and amount, 0 when the amount is
     * not a number). Nothing in a claim records its date, so none is left out by maxTime.
     */
    @JvmStatic
    fun build(
        claims: List<com.elrifen.d_entity.bean.CommuterBenefitData.CommuterAccount.Transaction>,
        maxTime: Long
    ): List<app.statements.state.StatementEntry> = claims.map {
        app.statements.state.StatementEntry().apply {
            reference = it.id.orEmpty()
            amount = it.amount?.toDoubleOrNull() ?: 0.0
        }
    }
}
