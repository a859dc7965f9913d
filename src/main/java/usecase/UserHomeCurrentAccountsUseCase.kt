package usecase

import com.elrifen.d_entity.bean.BaseBenefitEntity
import com.elrifen.d_entity.bean.CommuterBenefitData
import com.elrifen.d_entity.bean.CommuterCardData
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

    /**
     * The home screen's reading of one benefit: an enrolled plan with this id is active now, a
     * commuter card with this number is held, a plan's coverage tier and eligibility, a card's
     * status.
     */
    fun isActive(planId: Long): Boolean
    fun isCard(cardNumber: String): Boolean
    fun coverageTier(enrolledPlan: EnrolledPlan2): String
    fun isEligible(enrolledPlan: EnrolledPlan2): Boolean
    fun cardStatus(card: CommuterCardData): String
}
