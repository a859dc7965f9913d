/*
 * Stores an enrolled-plans response as itemsA of the ClaimBundle inside the captured result, or
 * copies the response's error, and emits the captured result.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.EnrolledPlan2
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class EnrolledPlansHandler(
    private val result: Result<*>
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(enrolledPlans: Result<*>): SingleSource<Result<*>> =
        applyEnrolledPlans(enrolledPlans)

    fun applyEnrolledPlans(
        enrolledPlans: Result<*>
    ): SingleSource<Result<*>> {
        when (enrolledPlans.isSuccess) {
            // WellnessHandler reads itemsA to copy plan descriptions, so it finds them only if
            // this step has run first; this non-null cast throws when result.data is null.
            true -> (result.data as ClaimBundle)
                .itemsA = enrolledPlans.data as List<EnrolledPlan2>
            false -> result.error = enrolledPlans.error
        }
        return Single.just(result)
    }
}
