package app.util.date

import com.elrifen.d_entity.bean.CollectionsState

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
}
