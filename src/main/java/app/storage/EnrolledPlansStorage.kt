/*
 * Stores the enrolled plan list and mirrors it, converted to legacy plans, into the Session from
 * the ServiceLocator on each set. get gives an empty list when nothing is stored.
 */
package app.storage

import loginstorage.EnrolledPlansVolatileStorage
import com.elrifen.d_entity.bean.EnrolledPlan2
import com.elrifen.ezreceipts.comm.Session
import locator.ServiceLocator
import kotlin.collections.ArrayList

class EnrolledPlansStorage : VolatileValueStorage(),
	EnrolledPlansVolatileStorage {
	override fun setEnrolledPlans(enrolledPlans: List<*>) {
		setValue(enrolledPlans as ArrayList<EnrolledPlan2>)
		(ServiceLocator.get(Session::class.java) as Session).setEnrolledPlans(EnrolledPlanTranslator.Converter.toLegacyPlans(enrolledPlans as MutableList<EnrolledPlan2>))
	}

	override fun get(): List<*> {
		return getValue() as ArrayList<EnrolledPlan2>? ?: emptyList<EnrolledPlan2>()
	}
}
