package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.EnrolledPlan2
import O7.Result
import y8.q_2
import y8.u_2

internal class EnrolledPlansHandler(
    private val result: Result
) : h_2<Result, u_2<Result>> {

    override fun apply(enrolledPlans: Result): u_2<Result> =
        applyEnrolledPlans(enrolledPlans)

    fun applyEnrolledPlans(
        enrolledPlans: Result
    ): u_2<Result> {
        when (enrolledPlans.isSuccess) {
            // The non-null cast means result.data must already hold a ClaimBundle; null data
            // throws rather than skipping the store.
            true -> (result.data as ClaimBundle)
                .itemsA = enrolledPlans.data as List<EnrolledPlan2>
            false -> result.error = enrolledPlans.error
        }
        return q_2.l(result)
    }
}
