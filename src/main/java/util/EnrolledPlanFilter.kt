package util

import com.elrifen.d_entity.bean.EnrolledPlan2

/**
 * Picks the enrolled plans that are in force at a given time.
 */
object EnrolledPlanFilter {

    /**
     * The plans that have started by [time] and not yet ended: a plan stays active through all of
     * its end date, and one without an end date (or ending in 9999) never ends.
     */
    @JvmStatic
    fun filterActive(plans: List<*>?, time: Long): List<EnrolledPlan2> {
        return plans.orEmpty().filterIsInstance<EnrolledPlan2>().filter { plan ->
            val started = plan.startDate == null || plan.startDate!!.toMillisAssumingPTZ() <= time
            val endDate = plan.endDate
            val ended = endDate != null && endDate.year != 9999 && time >= endDate.toNextDay().toMillisAssumingPTZ()
            started && !ended
        }
    }
}
