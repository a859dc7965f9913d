package com.elrifen.c_business.user_home

import usecase.UserHomeCurrentAccountsUseCase
import provider.FeaturesAvailableProvider
import threading.ThreadingProvider
import result.Result
import deeplink.CommuterDeepLinkParams
import util.EnrolledPlanFilter
import app.util.date.ClaimSummaryBuilder
import com.elrifen.d_entity.bean.BaseBenefitEntity
import com.elrifen.d_entity.bean.CommuterBenefitData
import com.elrifen.d_entity.bean.CommuterCardData
import com.elrifen.d_entity.bean.EnrolledPlan2
import com.elrifen.d_entity.bean.EnrollmentStatus
import com.elrifen.d_entity.bean.PlanType
import server.ArrayQuery
import server.Context2
import server.Holder3
import server.Holder6
import server.Linker
import server.ListHolder
import server.LoginSettingsStore
import server.Range
import io.reactivex.rxjava3.core.Single
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Provides logic used for current account coupling
 */
class UserHomeCurrentAccountsUseCaseImpl : UserHomeCurrentAccountsUseCase {

    @Inject
    lateinit var ssoInitRepository: ArrayQuery
    @Inject
    lateinit var enrolledPlansRepository: ListHolder
    @Inject
    lateinit var userProfileRepository: Holder6
    @Inject
    lateinit var commuterRepository: Context2
    @Inject
    lateinit var loginRepository: LoginSettingsStore
    @Inject
    lateinit var timeRepository: Range
    @Inject
    lateinit var clientConfigurationRepository: Holder3
    @Inject
    lateinit var cfmsSettingsRepository: Linker
    @Inject
    lateinit var featuresAvailableProvider: FeaturesAvailableProvider

    @Inject
    lateinit var rxThreadingProvider: ThreadingProvider

    private val isFsaStoreLinkEnabled: Boolean
        get(){
            val currentceSetting =  cfmsSettingsRepository.findLink(loginRepository.getUserName())
            if (featuresAvailableProvider.isFsaStoreLinkAvailable() && currentceSetting != null) {
                val  fsaLinkSetting = cfmsSettingsRepository.findLink(loginRepository.getUserName())?.getSettingValue("ppt_common_fsa_store_link_on_ezr")
                // The check is case-insensitive, so "yes" also enables the link. A missing setting
                // gives false.
                if ("YES".equals(fsaLinkSetting, true)) {
                    return true
                }
            }
            return false
        }
    private val hasAffiliateLink: Boolean
        get(){
            if(isFsaStoreLinkEnabled){
                // A null or empty affiliateLink means no link, even when the store link is
                // enabled.
                if(clientConfigurationRepository.get().affiliateLink?.isNotEmpty() == true){
                    return true
                }
            }
            return false
        }

    override val hasTaxAdvantagedPlans : Boolean
    get() {
        var taxAdvantagedPlans = 0
        for (activePlan in EnrolledPlanFilter.filterActive(enrolledPlansRepository.get(), timeRepository.getMax())) {
            if (activePlan.planCode == PlanType.HCFSA.code ||
                activePlan.planCode == PlanType.DCFSA.code||
                activePlan.planCode == PlanType.HRA.code) {
                taxAdvantagedPlans++
            }
        }
        return taxAdvantagedPlans > 0
    }
    override fun setCommuterBenefit(commuterBenefitIdName: CommuterDeepLinkParams) {
        commuterRepository.setPersistence(commuterBenefitIdName)
    }

    override fun isCustomBenefitName(commuterBenefitName: String): Boolean {
        var isCustomBenefit = false
        try {
            // Names of three characters or fewer are never treated as custom.
            if (commuterBenefitName.length > 3) {
                // Takes the last four characters, so a name of exactly four characters is tested
                // whole. "Parking-1234" ends in "1234", which is numeric, so it is not custom;
                // "Transit Pay" ends in " Pay", so it is custom.
                val commuterBenefitPlanCode = commuterBenefitName.substring(commuterBenefitName.length - 4)
                isCustomBenefit = !isNumeric(commuterBenefitPlanCode)
            }
        } catch (exception: Exception) {}
        return isCustomBenefit
    }

    override val ssoCommuterUrl: Single<Result<*>>
        get() {
            // Each read re-reads both settings and recomputes urlParams by walking benefitPlans
            // again.
            val ssoLink = clientConfigurationRepository.get().getSetting("commuterCurrentBenefitsSsoLink")
            val source = clientConfigurationRepository.get().getSetting("initializeSsoTokenURL")
            return ssoInitRepository.queryArray(source, urlParams)
                .compose(rxThreadingProvider.singleTransformer())
                .map { result: Result<*> ->
                    Result("$ssoLink/?Param1=" + result.token + "&Param2=" + urlParams!![0])
                }
        }

    private val benefitPlans: List<BaseBenefitEntity>
        get() {
            val sortedPlans = EnrolledPlanFilter.filterActive(
                enrolledPlansRepository.get(),
                timeRepository.getMax()
            ).toMutableList<BaseBenefitEntity>()
            // In months mode the months are added without the custom-name filter used below.
            if (featuresAvailableProvider.isCommuterMonthsEnabled()) {
                val commuterBenefitData = commuterRepository.getPreferences()
                sortedPlans.addAll(commuterBenefitData?.months ?: emptyList())
            } else {
                val commuterBenefitData = commuterRepository.getPreferences()
                if (commuterBenefitData != null) {
                    for (account in commuterBenefitData.header.accounts) {
                        if (isCustomBenefitName(account.name)) {
                            // Custom-named accounts are only listed when they have items
                            if (!account.items.isEmpty()) {
                                sortedPlans.add(account)
                            }
                        } else {
                            sortedPlans.add(account)
                        }
                    }
                }
            }
            // Claims are sorted before pay types are applied. Every read of plans rebuilds this
            // list from the repositories.
            ClaimSummaryBuilder.sortPendingClaims(sortedPlans)
            applyPayTypes(sortedPlans)
            return sortedPlans
        }

    override val isDirectPayEligible: Boolean
        get() {
            if(isFsaStoreLinkEnabled){
                val activePlans = EnrolledPlanFilter.filterActive(enrolledPlansRepository.get(), timeRepository.getMax())
                val activeHRAPlans = activePlans.filter { it.planCode == PlanType.HRA.code }
                // Only HCFSA plans with an empty coverageLabel qualify.
                val activeHCFSAPlans = activePlans.filter { it.planCode == PlanType.HCFSA.code && it.coverageLabel.isEmpty()
                }
                // cant be direct pay eligible is there are no active hcfsa
                if (activeHCFSAPlans.isNotEmpty() ) {
                    // if there are no active hra then must be direct pay eligible
                    if(activeHRAPlans.isEmpty()){
                        return true
                    }else{
                        // Both lists are non-empty at this point, so the !! cannot fail. With
                        // HCFSA highest 2 and HRA highest 5 this returns true; equal numbers
                        // return false.
                        val hcfsaPlanWithHighestSequenceNumber = activeHCFSAPlans.maxByOrNull { it.sequenceNumber }!!.sequenceNumber
                        val hraPlanWithHighestSequenceNumber = activeHRAPlans.maxByOrNull { it.sequenceNumber }!!.sequenceNumber
                        if (hcfsaPlanWithHighestSequenceNumber < hraPlanWithHighestSequenceNumber){
                            return true
                        }
                    }
                }
            }
            return false
        }

    override val classicSortedPlans: List<EnrolledPlan2>?
        get() = try {
            val visiblePlans = ArrayList<EnrolledPlan2>()
            for (plan in enrolledPlansRepository.get()) {
                if (!plan.isHidden) {
                    visiblePlans.add(plan)
                }
            }
            val comparator = { first: EnrolledPlan2, second: EnrolledPlan2 -> first.planName.compareTo(second.planName) }
            visiblePlans.sortWith(Comparator(comparator))
            visiblePlans
        } catch (exception: Exception) {
            null
        }

    private fun applyPayTypes(list: List<BaseBenefitEntity>) {
        // This updates enrollmentStatus on the entities in place. If an exception occurs, the
        // plans not yet reached keep their current status.
        try{
            for (plan in list){
                if(plan is EnrolledPlan2){
                    if (plan.planCode == PlanType.HCFSA.code && plan.coverageLabel.length == 0){
                        // Only HCFSA plans with an empty coverageLabel can get DIRECT_PAY, which
                        // wins over AFFILIATE_LINK. isDirectPayEligible is recomputed for each
                        // such plan.
                        plan.enrollmentStatus = if(isDirectPayEligible) EnrollmentStatus.DIRECT_PAY else if (hasAffiliateLink) EnrollmentStatus.AFFILIATE_LINK else EnrollmentStatus.NONE
                    } else if (plan.planCode == PlanType.HCFSA.code || plan.planCode == PlanType.HRA.code || plan.planCode == PlanType.DCFSA.code)
                        plan.enrollmentStatus = if(hasAffiliateLink) EnrollmentStatus.AFFILIATE_LINK else EnrollmentStatus.NONE

                }
            }

        } catch (exception: java.lang.Exception) {

        }
    }
    override val plans : List<BaseBenefitEntity>
        get() {
            return benefitPlans
        }

    override fun isPlanExpired(enrolledPlan: EnrolledPlan2): Boolean {
        var isExpired = false
        try {
            if (!isOpenEnded(enrolledPlan)) {
                val now = System.currentTimeMillis()
                // The plan stays active through all of its end date and expires at the start of
                // the next day.
                isExpired = now >= enrolledPlan.endDate!!.toNextDay().toMillisAssumingPTZ()
            }
        } catch (exception: Exception) {
        }
        return isExpired
    }

    override fun isOpenEnded(enrolledPlan: EnrolledPlan2): Boolean {
        // An end year of 9999 is treated the same as having no end date.
        return (enrolledPlan.endDate == null) || (enrolledPlan.endDate?.year == 9999)
    }

    override fun isFlaggedPlan(enrolledPlan: EnrolledPlan2): Boolean {
        var isFSAFlagged = false
        try {
            // A planId that does not convert to Int throws, which is caught and leaves the result
            // false.
            if (enrolledPlan.planId.toInt() == 8) {
                isFSAFlagged = true
            }
        } catch (exception: Exception) {
        }
        return isFSAFlagged
    }

    override fun hasDuplicatePlan(planId: Long): Boolean {
        var planCount = 0
        for (plan in benefitPlans) {
            // A planId of -1 never matches, so it always yields false. Only flagged plans with
            // that accountId count, and two or more means a duplicate.
            if (planId != -1L && plan is EnrolledPlan2) {
                if (isFlaggedPlan(plan)) {
                    if (plan.accountId == planId) {
                        planCount++
                    }
                }
            }
        }
        return planCount >= 2
    }

    override fun getPlanDisplayName(enrolledPlanEntity: CommuterBenefitData.CommuterAccount): String {
        val planName = enrolledPlanEntity.name
        return if (isCustomBenefitName(enrolledPlanEntity.name)) {
            (if (enrolledPlanEntity.name.contains("Transit")) "Transit / Vanpool" else planName) + " Pay Me Back"
        } else {
            "Commuter Card (" + planName.replace("-", " - ") + ")"
        }
    }

    private fun isNumeric(input: String?): Boolean {
        return try {
            // The whole string must be digits. An empty string gives false, and a null input
            // throws inside matcher, which is caught and gives false.
            val pattern = Pattern.compile("[0-9]+")
            pattern.matcher(input).matches()
        } catch (e: Exception) {
            false
        }
    }

    private val urlParams: Array<String?>?
        get() {
            var urlParamsTemp: Array<String?> = arrayOfNulls(0)
            // If there is no CommuterCardData this returns an empty array. If there are several,
            // the last one wins, and slot 1 stays null.
            for (plan in benefitPlans) {
                if (plan is CommuterCardData) {
                    urlParamsTemp = arrayOfNulls(2)
                    urlParamsTemp[0] = plan.ssoParameter
                }
            }
            return urlParamsTemp
        }

    override val isEligible: Boolean
        get() = plans.isNotEmpty()
}
