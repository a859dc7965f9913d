package usecase

import com.elrifen.d_entity.bean.BaseBenefitEntity
import com.elrifen.d_entity.bean.CommuterBenefitData
import com.elrifen.d_entity.bean.EnrolledPlan2
import deeplink.CommuterDeepLinkParams
import io.reactivex.rxjava3.core.Single
import result.Result

interface UserHomeCurrentAccountsUseCase {
    val hasTaxAdvantagedPlans : Boolean
    fun setCommuterBenefit(commuterBenefitIdName: CommuterDeepLinkParams)
    fun isCustomBenefitName(commuterBenefitName: String): Boolean
    val ssoCommuterUrl: Single<Result<*>>
    val isDirectPayEligible: Boolean
    val classicSortedPlans: List<EnrolledPlan2>?
    val plans : List<BaseBenefitEntity>
    fun isPlanExpired(enrolledPlan: EnrolledPlan2): Boolean
    fun isOpenEnded(enrolledPlan: EnrolledPlan2): Boolean
    fun isFlaggedPlan(enrolledPlan: EnrolledPlan2): Boolean
    fun hasDuplicatePlan(planId: Long): Boolean
    fun getPlanDisplayName(enrolledPlanEntity: CommuterBenefitData.CommuterAccount): String

    /**
     * True when the user holds current benefit accounts.
     */
    val isEligible: Boolean
}
