/*
 * Merges a wellness response into the ClaimBundle of the captured result. Benefit descriptions are
 * filled from the enrolled plans in itemsA, then the whole entity is stored as summary; a failure
 * copies the error instead.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.WellnessEntity
import com.elrifen.d_entity.bean.EnrolledPlan2
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class WellnessHandler(
    private val result: Result<*>
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(wellnessEntityResultEntity: Result<*>): SingleSource<Result<*>> =
        applyWellness(wellnessEntityResultEntity)

    fun applyWellness(
        wellnessEntityResultEntity: Result<*>
    ): SingleSource<Result<*>> {
        when (wellnessEntityResultEntity.isSuccess) {
            true -> {
                // Copy the description of each matching enrolled plan of type 8 onto its benefit
                (wellnessEntityResultEntity.data as WellnessEntity).wellBenefits.forEach { v ->
                    (result.data as ClaimBundle).itemsA?.forEach { j -> j as EnrolledPlan2
                        // Every plan is checked against every benefit, so the last match wins and
                        // a null itemsA changes nothing. For example, an entry with planId 8 and
                        // benefitId 5 gives its description to benefit 5, while one with planId 3
                        // and benefitId 5 does not.
                        if (j.planId == 8L && v.benefitId == j.benefitId) {
                            v.description = j.description
                        }
                    }
                }
                (result.data as ClaimBundle?)?.summary =
                    wellnessEntityResultEntity.data as WellnessEntity
            }
            else -> result.error = wellnessEntityResultEntity.error
        }
        // The summary stored above is the same entity the loop edited, so it already carries the
        // copied descriptions.
        return Single.just(result)
    }
}
