package util

import com.elrifen.d_entity.bean.EnrolledPlan2
import com.elrifen.d_entity.bean.WWDate

/**
 * Picks the enrolled plans that run on a given day.
 */
object EnrolledPlanFilter {

    /**
     * The plans whose start date is not after the day of time and whose end date is not before
     * it; a missing date leaves that side open.
     */
    @JvmStatic
    fun filterActive(plans: List<*>?, time: Long): List<EnrolledPlan2> {
        val day = WWDate.fromMillisAssumingETZ(time)
        return plans.orEmpty().filterIsInstance<EnrolledPlan2>().filter { plan ->
            plan.startDate.let { it == null || it <= day } && plan.endDate.let { it == null || day <= it }
        }
    }
}
