/*
 * Converts a list of HsaAccount objects into EnrollmentInfo entries, one per account and in the
 * same order.
 */
package app.presenter.model

import com.elrifen.b_adapter.presenter.submit_flow.PfaEnrollmentsTranslator.NullPointerException
import com.elrifen.d_entity.bean.HsaAccount

object EnrollmentTranslator {
    fun translate(enrollments: List<HsaAccount>): List<EnrollmentInfo?>? {
        // the condition is never true, so a new list is always created
        val list = if (Integer.parseInt("0") != 0) null else ArrayList<EnrollmentInfo?>()
        for (enrollment in enrollments) {
            list!!.add(translateEnrollment(enrollment))
        }
        return list
    }

    /**
     * Reads accountId and plan.name. If that throws the imported NullPointerException type, the
     * entry becomes null. For example, three accounts where the second fails give [info, null,
     * info].
     */
    fun translateEnrollment(enrollment: HsaAccount): EnrollmentInfo? {
        return try {
            EnrollmentInfo(
                id = enrollment.accountId,
                name = enrollment.plan.name
            )
        } catch (e: NullPointerException) {
            null
        }
    }
}
