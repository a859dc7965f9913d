/*
 * Works out which claim subtypes a user may start from the spending-account flags in the user
 * profile, and keeps the claim being started in currentClaimRepository. Several Single-returning
 * methods fetch providers, expense types or commuter data and then, in doFinally or doOnSuccess,
 * store a fresh claim entity for the chosen flow. Later setters read that stored claim back and
 * cast it: setHidden, reset2 and cancel need an HcPmpClaimEntity, isRetryable needs a
 * PayMeClaimEntity, and notifyChanged needs a CommuterClaimEntity. So the matching create or load
 * call must finish first. The commuter checks dereference commuterRepository.preferences and need
 * it to be set before they run.
 */
package com.elrifen.c_business.claim_wizard_chooser

import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.ClaimSubType2 as ClaimSubType
import com.elrifen.d_entity.bean.ClaimSubTypeList
import com.elrifen.d_entity.bean.CommuterBenefitData
import com.elrifen.d_entity.bean.CommuterClaimDetail as CommuterClaimEntity
import com.elrifen.d_entity.bean.DcPmpClaim
import com.elrifen.d_entity.bean.HcPmpClaimEntity
import com.elrifen.d_entity.bean.HealthCareCardReceipt2
import com.elrifen.d_entity.bean.HcPmbClaimEntity as HealthCareClaimEntity
import com.elrifen.d_entity.bean.PayMeClaimEntity
import com.elrifen.d_entity.bean.PayloadClaim
import com.elrifen.d_entity.bean.PayoutType
import com.elrifen.d_entity.bean.ResponsePair
import com.elrifen.d_entity.bean.WellnessClaimEntity as WellnessClaim2
import com.elrifen.d_entity.bean.WellnessEntity
import instructions.CustomInstructionsRepository
import io.reactivex.rxjava3.core.Single
import result.Result
import provider.FeaturesAvailableProvider
import threading.ThreadingProvider
import server.Aggregator
import server.ArrayQuery
import server.ConfigStore
import server.Context2
import server.Holder3
import server.Holder6
import server.Holder8
import server.IndexStore
import server.Linker
import server.ListHolder
import server.LoginSettingsStore
import server.PreferenceHolder
import server.Range
import server.ScheduleStore
import server.Settings2
import server.Store3
import state.ClaimStateHelper
import tuples.TripleResult
import usecase.ClaimWizardChooserUseCase
import app.util.date.ClaimSummaryBuilder
import util.EnrolledPlanFilter
import app.util.date.StringChecks
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject

/**
 * Abstraction of the use cases used by the Claim Wizard Chooser View Model and class for implementation.
 */
class ClaimWizardChooserUseCaseImpl @Inject constructor() : ClaimWizardChooserUseCase {
    @Inject public lateinit var customInstructionsRepository : CustomInstructionsRepository

    /**
     * Used by loadById for its background scheduler, while buildSsoUrl uses rxThreadingProvider,
     * which has the same type.
     */
    @Inject public lateinit var threadingProvider: ThreadingProvider

    @Inject public lateinit var loginRepository : LoginSettingsStore

    @Inject public lateinit var employeeAppSettingsRepository : Settings2

    @Inject public lateinit var rxThreadingProvider : ThreadingProvider

    @Inject public lateinit var featuresAvailableProvider: FeaturesAvailableProvider

    @Inject public lateinit var providersRepository : IndexStore

    @Inject public lateinit var enrolledPlansRepository : ListHolder

    /**
     * Holds the claim in progress. setPreference replaces it, get returns it for in-place edits,
     * and createImageTask clears it with reset.
     */
    @Inject public lateinit var currentClaimRepository : PreferenceHolder

    @Inject public lateinit var clientConfigurationRepository : Holder3

    @Inject public lateinit var expenseTypesRepository : Store3

    @Inject public lateinit var claimsAndActivityRepository : ScheduleStore

    @Inject public lateinit var timeRepository : Range

    @Inject public lateinit var ssoInitRepository : ArrayQuery

    @Inject public lateinit var cfmsSettingsRepository : Linker

    @Inject public lateinit var commuterRepository: Context2

    @Inject public lateinit var userProfileRepository: Holder6

    @Inject public lateinit var wellnessRepository: Holder8

    @Inject public lateinit var obtaRoRolloverClaimsRepository: Aggregator

    @Inject public lateinit var pnpAutoPayOptionsRepository: ConfigStore

    /**
     * Each allowed subtype is appended in the order of the checks below, so the list keeps that
     * order. When the product enrollment profile is enrolled, HSA enrollments are dropped
     * case-insensitively first. For example, an enrolled user whose only health-care enrollment is
     * "hsa" gets an empty list, so neither HEALTH_CARE_CLAIM nor HC_PMP is offered, while
     * HEALTH_CARE_CARD_RECEIPT still depends only on its own flag.
     */
    override fun getClaim() : ClaimSubTypeList {
        val subTypes = ArrayList<ClaimSubType>()
        val accounts = if (userProfileRepository.get().productEnrollmentProfile.enrolled) {
            userProfileRepository.get().spendingAccount.healthCare?.enrollments?.filterNot { it.plan.description.equals(HSA, ignoreCase = true) }
        } else userProfileRepository.get().spendingAccount.healthCare?.enrollments

        if (userProfileRepository.get().spendingAccount.ohcPmbAllowed && !accounts.isNullOrEmpty()) subTypes.add(ClaimSubType.HEALTH_CARE_CLAIM)
        if (userProfileRepository.get().spendingAccount.hcPFAAllowed) subTypes.add(ClaimSubType.HEALTH_CARE_CARD_RECEIPT)
        if (userProfileRepository.get().spendingAccount.ohcPmpAllowed && !accounts.isNullOrEmpty()) subTypes.add(ClaimSubType.HC_PMP)
        if (userProfileRepository.get().spendingAccount.payMeAllowed) subTypes.add(ClaimSubType.PAY_ME)
        // Both dependent-care subtypes need the dependentCare account to exist as well as their
        // allow flag.
        if (userProfileRepository.get().spendingAccount.odcPmbAllowed && userProfileRepository.get().spendingAccount.dependentCare != null) subTypes.add(ClaimSubType.DEPENDENT_CARE_CLAIM)
        if (userProfileRepository.get().spendingAccount.odcPmpAllowed && userProfileRepository.get().spendingAccount.dependentCare != null) subTypes.add(ClaimSubType.DC_PMP)
        // hasCommuterFlow is only evaluated when comPmbAllowed is true. It reads commuter
        // preferences with !!, so they must be loaded by then.
        if (userProfileRepository.get().spendingAccount.comPmbAllowed && hasCommuterFlow()) subTypes.add(ClaimSubType.COMMUTER_CLAIM)
        //if wellness enabled
        if (userProfileRepository.get().spendingAccount.wellPmbAllowed) {
            // Wellness is offered only when the stored wellness data lists at least one benefit.
            if (wellnessRepository.get()?.wellBenefits?.isNotEmpty()!!) subTypes.add(ClaimSubType.WELLNESS_CLAIM)
        }
        if (userProfileRepository.get().spendingAccount.hMRAllowed) subTypes.add(ClaimSubType.HOLD_MY_RECEIPTS)
        if (userProfileRepository.get().spendingAccount.shfCardAllowed) subTypes.add(ClaimSubType.COMMUTER_CARD_REIMBURSE_ME)
        if (userProfileRepository.get().spendingAccount.shfPassAllowed) subTypes.add(ClaimSubType.TRANSIT_PASS_REIMBURSE_ME)

        return ClaimSubTypeList(subTypes)
    }

    /**
     * Stores a wellness claim for the chosen plan id. Attachments are marked as included only when
     * ClaimSummaryBuilder finds a program for that id and the program is visible.
     */
    private fun saveWellnessClaim(id: Long){
        //Creates a Claim Entity for the currentClaimRepository.
        val claim = WellnessClaim2().apply {
            initClaimDefaults(this)
            sequenceNumber = 8
            planId = id
            val program = ClaimSummaryBuilder.build(id, wellnessRepository.get()?.wellBenefits)
            isAttachmentIncluded = program != null && program.isVisible
        }

        currentClaimRepository.setPreference(claim)
    }

    /**
     * Fetches a token for the current user from the initializeSsoTokenURL endpoint on the
     * background scheduler, then appends it to the given URL. For example, a base "B" and token
     * value "T" give "B/?Param1=T".
     */
    private fun buildSsoUrl(url: String) : Single<Result<*>> {
        return clientConfigurationRepository.get()
                .getUrl("initializeSsoTokenURL")
                .let { ssoInitRepository.queryArray(
                    it,
                    arrayOf(loginRepository.getUserName())
                ) as Single<Result<*>> }
                .subscribeOn(rxThreadingProvider.backgroundScheduler())
                .map { Result(url + "/?Param1=" + it.value) }
    }

    /**
     * Eligible commuter accounts of benefit type 2 whose account number passes isValidExpenseCode.
     * Unlike hasCommuterClaim, this list is not gated on isCommuterEnabled.
     */
    private fun getCommuterClaims(): List<CommuterBenefitData.CommuterAccount> {
        val claims = commuterRepository.preferences!!.header
        return claims.accounts.filter { it.benefitType == 2L && isValidExpenseCode(it) && it.isEligible }
    }

    private fun hasCommuterClaim(): Boolean {
        val header = commuterRepository.preferences!!.header
        // Returns false without looking at the accounts when commuter benefits are disabled in the
        // header. Otherwise one eligible, valid account of type 2 is enough.
        return if (header.isCommuterEnabled) header.accounts.any { isValidExpenseCode(it) && it.benefitType.toInt() == 2 && it.isEligible } else false
    }

    private fun hasTransitClaim(): Boolean {
        val header = commuterRepository.preferences!!.header
        // Same test as hasCommuterClaim, but gated on isTransitEnabled and matching benefit type
        // 1.
        return if (header.isTransitEnabled) header.accounts.any { isValidExpenseCode(it) && it.benefitType.toInt() == 1 && it.isEligible } else false
    }

    /**
     * The benefit types of the commuter accounts that are eligible now.
     */
    private fun getActiveBenefitTypes(): List<Long> {
        // Null-safe, so it returns an empty list when no commuter data is loaded. It keeps
        // duplicates and ignores the expense-code check.
        return commuterRepository.preferences?.header?.accounts.orEmpty().filter { it.isEligible }.map { it.benefitType }
    }

    private fun getProviders(benefit: Int): Single<Result<*>> {
        return providersRepository.findIndex(benefit, loginRepository.getUserName()) as Single<Result<*>>
    }

    private fun hasCommuterFlow(): Boolean{
        return hasTransitClaim() || hasCommuterClaim()
    }

    private fun isValidExpenseCode(account: CommuterBenefitData.CommuterAccount): Boolean{
        // only the last four characters of the account number are checked
        return account.accountNumber.run {
            // The return inside run leaves isValidExpenseCode itself, so numbers of three
            // characters or fewer are rejected. This also keeps the substring start from going
            // negative.
            if (length <= 3) return false
            // For "12345678" this takes "5678". A four-character number is checked whole.
            val lastFourDigits = this.substring(this.length - 4)
            !StringChecks.isExcluded(lastFourDigits)
        }
    }

    private fun getCommuterClaimId(): Long{
        val list = getCommuterClaims()
        // Parses the first eligible commuter account's id. HSA_ACCOUNT_UNKNOWN (-1) is returned
        // when there is no such account or its id is not numeric, such as "abc".
        return list.firstOrNull()?.accountId?.toLongOrNull() ?: HSA_ACCOUNT_UNKNOWN
    }

    private fun updateCommuterClaimStatus() {
        // Acts only when the user does not have both a transit and a commuter account. When both
        // exist, the status is left as it is.
        if (!isOnline()) {
            if (hasTransitClaim()) {
                val map = getActiveBenefitTypes()
                // Any eligible account of the transit type sets the not-completed status (1),
                // otherwise the completed status (3).
                if (map.contains(ACTION_TRANSIT_CODE))  currentClaimRepository.get().sequenceNumber = LAST_STATUS_TRANSIT_NOT_COMPLETED
                else currentClaimRepository.get().sequenceNumber = LAST_STATUS_TRANSIT_COMPLETED
            }
            else {
                // The cast needs the stored claim to be a CommuterClaimEntity. createSaveTask
                // stores one just before calling this.
                currentClaimRepository.get().sequenceNumber = LAST_STATUS_COMMUTER_LOGO
                (currentClaimRepository.get() as CommuterClaimEntity).id = getCommuterClaimId()
            }

        }
    }

    private fun getHsaAccountId(): Long {
        // Takes the first HSA plan among the plans that EnrolledPlanFilter reports active at
        // timeRepository.max, and returns its balance field. Falls back to -1 when there is none.
        return EnrolledPlanFilter.filterActive(enrolledPlansRepository.get(), timeRepository.max).firstOrNull { it.planCode == HSA }?.balance ?: HSA_ACCOUNT_UNKNOWN
    }

    private fun getHraAmount(): Long {
        // Returns the accountId of the last enabled HRA enrollment, or 0 when there is none. This
        // fallback differs from the -1 sentinel used elsewhere.
        return userProfileRepository.get().spendingAccount.healthCare?.enrollments?.lastOrNull { it.plan.enabled && it.plan.description == HRA }?.accountId ?: 0L
    }

    private fun getHsaAmount(): Long {
        return userProfileRepository.get().spendingAccount.healthCare?.enrollments?.lastOrNull { it.plan.enabled && it.plan.description == HSA }?.accountId ?: 0L
    }

    /**
     * Serves expense types from the local store when present and wraps them in a successful
     * Single. Only on a miss does it request them from the getSpendingAccountExpensesURL endpoint.
     */
    private fun fetchExpenseTypes(benefit: Int) : Single<Result<*>> {
        val expenseTypes = expenseTypesRepository.getStore3(benefit)
        return if (expenseTypes == null) {
            expenseTypesRepository.findStore3(benefit,clientConfigurationRepository.get().getUrl("getSpendingAccountExpensesURL")) as Single<Result<*>>
        } else Single.just(Result(expenseTypes))
    }

    /**
     * Every claim stored by this class gets the user name as its description and a note from
     * ClaimStateHelper; createSubmitTask sets the same two fields inline.
     */
    private fun initClaimDefaults(claim: ClaimEntity) {
        claim.description = loginRepository.getUserName()
        claim.note = ClaimStateHelper.createNote()
    }

    private fun saveNewCommuterClaim() {
        val claim = CommuterClaimEntity()
        initClaimDefaults(claim)
        currentClaimRepository.setPreference(claim)
    }

    private fun saveClaimEntity(isPayMe: Boolean){
        // true stores a PayloadClaim, false a DcPmpClaim.
        val claim = if(isPayMe) PayloadClaim() else DcPmpClaim()
        initClaimDefaults(claim)

        currentClaimRepository.setPreference(claim)
    }

    override fun setSelected(isSelected: Boolean) {
        // true stores a HealthCareClaimEntity, false an HcPmpClaimEntity. Only the false branch
        // yields the type that setHidden, reset2 and cancel cast to.
        val claim = if(isSelected) HealthCareClaimEntity() else HcPmpClaimEntity()
        initClaimDefaults(claim)

        currentClaimRepository.setPreference(claim)
    }

    override fun isSynced(): Boolean {
        // True when the user has any enabled plan other than HSA or HRA, or an enabled HRA.
        return isEmpty() || isHidden()
    }

    override fun isOnline(): Boolean {
        // True only when both a transit and a commuter account qualify, which makes
        // updateCommuterClaimStatus skip its work.
        return hasTransitClaim() && hasCommuterClaim()
    }

    override fun isRetryable(): Boolean {
        val accountSummary = userProfileRepository.get().spendingAccount.healthCare
        // Expects the PayMeClaimEntity stored by createSubmitTask.
        val payMe2 = currentClaimRepository.get() as PayMeClaimEntity
        val id = payMe2.accountId
        // The -1 sentinel from getHsaAccountId short-circuits to false. Otherwise the last
        // enrollment with that id must have an employer contribution above 0.0.
        if (id != HSA_ACCOUNT_UNKNOWN && accountSummary != null) {
            val account = accountSummary.enrollments.lastOrNull { it.accountId == id }
            return account != null && account.employerContribution > 0.0
        }
        return false
    }

    override fun isEnabled(): Boolean {
        // True only for the profile whose createdAt equals HCCR_TEST_ACCOUNT, and only from the
        // year SUPPORTED_FLOW_STARTING_YEAR onward by the device calendar.
        return userProfileRepository.get().createdAt == HCCR_TEST_ACCOUNT && Calendar.getInstance().get(Calendar.YEAR) >= SUPPORTED_FLOW_STARTING_YEAR
    }

    override fun isLocked(): Boolean {
        // These plan checks compare descriptions case-sensitively, unlike the ignoreCase filter in
        // getClaim.
        return userProfileRepository.get().spendingAccount.healthCare!!.enrollments.any { it.plan.enabled && it.plan.description == HSA }
    }

    override fun isHidden(): Boolean {
        return userProfileRepository.get().spendingAccount.healthCare!!.enrollments.any { it.plan.enabled && it.plan.description == HRA }
    }

    override fun isFinished(): Boolean {
        // Returns the primary flag of the first enabled HSA enrollment, and false when there is
        // none.
        return userProfileRepository.get().spendingAccount.healthCare!!.enrollments.firstOrNull { it.plan.enabled && it.plan.description == HSA }?.plan?.primary ?: false
    }

    override fun isEmpty() : Boolean {
        return userProfileRepository.get().spendingAccount.healthCare!!.enrollments.any { it.plan.enabled && it.plan.description != HSA && it.plan.description != HRA }
    }

    override fun isEditable(): Boolean {
        return userProfileRepository.get().productEnrollmentProfile.enrolled
    }

    override fun isSelected(): Boolean {
        // Null-safe counterpart for HRA: the primary flag of the first enabled HRA enrollment, and
        // false when health care or the enrollment is missing.
        return userProfileRepository.get().spendingAccount.healthCare?.enrollments?.firstOrNull { it.plan.enabled && it.plan.description == HRA }?.plan?.primary ?: false
    }

    override fun isAttached(): Boolean {
        return userProfileRepository.get().spendingAccount.ezrAllowed
    }

    override fun isValid(): Boolean {
        return featuresAvailableProvider.isClaimFeatureAvailable()
    }

    override fun isDirty(): Boolean {
        // Returns false when the user has no settings. The value must be exactly "YES", while
        // isClaimsAiFlowEnabled below accepts any casing.
        return cfmsSettingsRepository.findLink(loginRepository.getUserName())?.getSettingValue(Chat) == "YES"
    }

    override fun isClaimsAiFlowEnabled(): Boolean {
        val settings = cfmsSettingsRepository.findLink(loginRepository.getUserName())
        return settings != null && "YES".equals(settings.getSettingValue("ppt_common_ezr_app_claims_ai_flow"), ignoreCase = true)
    }

    override fun getCount(): Int {
        return claimsAndActivityRepository.countSchedules()
    }

    override fun getTitle(): String? {
        return clientConfigurationRepository.get().enhancedReceiptCaptureFeatureEnabled
    }

    override fun getCache(): HashMap<String, String?> {
        // Maps each TITLE_* key to the matching product label from the user's settings, looking
        // the settings up again for each key.
        return HashMap<String, String?>().apply {
            put(TITLE_HC,cfmsSettingsRepository.findLink(loginRepository.getUserName())?.getSettingValue(HRCProductLabel)!!)
            put(TITLE_DC,cfmsSettingsRepository.findLink(loginRepository.getUserName())?.getSettingValue(DCProductLabel)!!)
            put(TITLE_HCCR,cfmsSettingsRepository.findLink(loginRepository.getUserName())?.getSettingValue(HCCRProductLabel)!!)
            put(TITLE_COMM,cfmsSettingsRepository.findLink(loginRepository.getUserName())?.getSettingValue(COMProductLabel)!!)
            put(TITLE_WELL,cfmsSettingsRepository.findLink(loginRepository.getUserName())?.getSettingValue(WELProductLabel)!!)
        }
    }

    override fun isPending(): Boolean {
        // Returns the required flag of the first enabled HRA enrollment, and false when there is
        // none.
        return userProfileRepository.get().spendingAccount.healthCare?.enrollments?.firstOrNull { it.plan.enabled && it.plan.description == HRA }?.plan?.required ?: false
    }

    override fun getClaimDetails(): WellnessEntity? {
        return wellnessRepository.get()
    }

    override fun setHidden(isHidden: Boolean) {
        (currentClaimRepository.get() as HcPmpClaimEntity).pending = isHidden
    }

    override fun reset2() {
        (currentClaimRepository.get() as HcPmpClaimEntity).apply {
            // Marks the claim pending and stores the last enabled HSA enrollment's accountId, or
            // 0, in effectiveDate. cancel does the reverse with HRA.
            pending = true
            effectiveDate = getHsaAmount()
        }
    }

    override fun cancel() {
        (currentClaimRepository.get() as HcPmpClaimEntity).apply {
            pending = false
            effectiveDate = getHraAmount()
        }
    }

    override fun close() {
        // Starts a card-receipt claim whose id is the profile's createdAt value.
        val claim = HealthCareCardReceipt2().apply {
            initClaimDefaults(this)
            id = userProfileRepository.get().createdAt
        }
        currentClaimRepository.setPreference(claim)
    }

    override fun createSubmitTask(): Single<Result<*>> {
        val claim = PayMeClaimEntity().apply {
            description = loginRepository.getUserName()
            note = ClaimStateHelper.createNote()
            val payoutInfo = userProfileRepository.get().benefitAccount
            // Left empty when the profile has no benefit account. Otherwise it is the code
            // PayoutType maps from the account's method code.
            submissionMethod = if (payoutInfo == null) "" else PayoutType.from(payoutInfo.methodCode).code
            accountId = getHsaAccountId()
        }
        // Stored before the Single is built, so the claim exists even if the returned Single is
        // never subscribed.
        currentClaimRepository.setPreference(claim)

        // Same cache-or-fetch logic as fetchExpenseTypes, for HSA_CODE.
        return expenseTypesRepository.getStore3(HSA_CODE).let { if (it == null) expenseTypesRepository.findStore3(HSA_CODE,clientConfigurationRepository.get().getUrl("getSpendingAccountExpensesURL")) as Single<Result<*>> else Single.just(Result(it)) }
    }

    override fun createImageTask(): Single<TripleResult> {
        // Zip emits a TripleResult only when all three requests succeed, and fails when any of
        // them fails.
        return Single.zip(
            pnpAutoPayOptionsRepository.getConfigValue(clientConfigurationRepository.get().getUrl("getProgramOptionsOptionCards")),
            obtaRoRolloverClaimsRepository.aggregate(clientConfigurationRepository.get().getUrl("getPnpRolloverClaimHeadersCounts")),
            providersRepository.findIndex(HSA_CODE, loginRepository.getUserName()),
            ::TripleResult
        ).doFinally { currentClaimRepository.reset() }
    }

    override fun loadImages(county: Boolean): Single<ResponsePair> {
        // Providers and expense types for DC_NO_MED. Afterwards, county picks the claim type that
        // saveClaimEntity stores.
        return Single.zip(getProviders(DC_NO_MED), fetchExpenseTypes(DC_NO_MED), ::ResponsePair)
                .doFinally { saveClaimEntity(county) }
    }

    override fun save() {
        // Same status rule as the transit branch of updateCommuterClaimStatus: 1 when an eligible
        // transit-type account exists, otherwise 3.
        if(getActiveBenefitTypes().contains(ACTION_TRANSIT_CODE)) {
            currentClaimRepository.get().sequenceNumber = LAST_STATUS_TRANSIT_NOT_COMPLETED
        }
        else currentClaimRepository.get().sequenceNumber = LAST_STATUS_TRANSIT_COMPLETED
    }

    override fun notifyChanged() {
        // Status 2, the same value as LAST_STATUS_COMMUTER_LOGO. The cast needs a stored
        // CommuterClaimEntity.
        currentClaimRepository.get().sequenceNumber = LAST_STATUS_COMMUTER_ACCOUNT
        (currentClaimRepository.get() as CommuterClaimEntity).id = getCommuterClaimId()
    }

    override fun deleteAsync(isPayMe: Boolean): Single<ResponsePair> {
        return Single.zip(getProviders(HSA_CODE), fetchExpenseTypes(HSA_CODE), ::ResponsePair)
                .doOnSuccess { result -> if ((result.second as Result<*>).isSuccessful) setSelected(isPayMe) }
    }

    override fun loadById(id: Long): Single<ResponsePair> {
        // With custom instructions enabled, providers and instructions for this plan id are
        // fetched together. Otherwise only providers are fetched, and Result("") fills the second
        // slot of the pair.
        return if (featuresAvailableProvider.isCustomInstructionsEnabled()) {
            Single.zip(
                getProviders(WELSEQ_PLAN),
                customInstructionsRepository.getCustomInstructions(clientConfigurationRepository.get().getUrl("getWellnessCustomClaimInstructionUrl").orEmpty(), WELSEQ_PLAN, id),
                { providersResponse: Result<*>, customInstructionsResponse: Result<*> -> ResponsePair(providersResponse, customInstructionsResponse) }
            ).subscribeOn(threadingProvider.backgroundScheduler()).doFinally { saveWellnessClaim(id) }
        } else getProviders(WELSEQ_PLAN).subscribeOn(threadingProvider.backgroundScheduler()).doFinally { saveWellnessClaim(id) }.map { ResponsePair(it, Result("")) }
    }

    override fun submitAsync(isCard: Boolean): Single<Result<*>> {
        // true uses the card SSO URL key, false the pass one. A missing URL becomes an empty base
        // for buildSsoUrl.
        return buildSsoUrl(clientConfigurationRepository.get().getUrl(if(isCard) "submitShfForCardSsoUrl" else "submitShfForPassSsoUrl").orEmpty())
    }

    override fun createSaveTask(): Single<*> {
        // Loads commuter benefits and, once the request ends, stores a fresh commuter claim before
        // updating its status. The order matters because updateCommuterClaimStatus casts the
        // stored claim to CommuterClaimEntity.
        return commuterRepository.findContext(clientConfigurationRepository.get().getUrl("commuterBenefitsURL")).doFinally {
            saveNewCommuterClaim()
            updateCommuterClaimStatus()
        }
    }

    companion object {
        /**
         * Sentinel for no matching account, used by the HSA and commuter id lookups and checked in
         * isRetryable.
         */
        const val HSA_ACCOUNT_UNKNOWN = -1L

        /**
         * Benefit codes passed to the provider, expense-type and instruction repositories.
         */
        const val WELSEQ_PLAN = 8
        const val HSA_CODE = 5
        const val DC_NO_MED = 6

        /**
         * Keys of the map returned by getCache.
         */
        const val TITLE_HC = "TITLE_HC"
        const val TITLE_HCCR = "TITLE_HCCR"
        const val TITLE_DC = "TITLE_DC"
        const val TITLE_COMM = "TITLE_COMM"
        const val TITLE_WELL = "TITLE_WELL"

        const val SUPPORTED_FLOW_STARTING_YEAR = 2020
        const val HCCR_TEST_ACCOUNT = 45203L

        /**
         * Values written to sequenceNumber. The logo and account statuses share the value 2.
         */
        const val LAST_STATUS_COMMUTER_LOGO = 2
        const val LAST_STATUS_COMMUTER_ACCOUNT = 2
        const val LAST_STATUS_TRANSIT_COMPLETED = 3
        const val LAST_STATUS_TRANSIT_NOT_COMPLETED = 1

        const val HSA = "HSA"
        const val HRA = "HRA"
        const val Chat = "ppt_common_ezr_app_chat"

        const val HRCProductLabel = "ppt_common_hc_product_label"
        const val HCCRProductLabel = "ppt_common_hc_card_label"
        const val DCProductLabel = "ppt_common_dc_product_label"
        const val COMProductLabel = "ppt_common_com_product_label"
        const val WELProductLabel = "ppt_common_well_product_label"

        /**
         * Benefit type of transit accounts, matching the type 1 that hasTransitClaim tests for.
         */
        const val ACTION_TRANSIT_CODE = 1L
    }
}
