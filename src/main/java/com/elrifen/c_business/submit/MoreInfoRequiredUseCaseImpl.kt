/*
 * Answers eligibility, wording and identification-check questions for the claim item currently
 * selected in a multi-item claim. Each query re-reads the claim, from the temporary store first
 * and then the stored one, and uses the claim's status as the index of the selected item, so
 * nothing is cached between calls. Eligibility comes from SubmitHelper.getEligibility, fed by the
 * injected repositories. Plan types, message selection, enrollment and filtering all derive from
 * that result. Earlier items (index below status) of the same dependent decide pending state and
 * whether identification can be copied forward, and the setters write directly into the selected
 * item's dependent.
 */
package com.elrifen.c_business.submit

import state.NonEmptyListCheck as EnrollmentsEligibleImpl
import usecase.MoreInfoRequiredUseCase
import state.ValidityCheck
import app.util.date.DateHelper
import provider.FeaturesAvailableProvider
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.SsnValidationResult
import com.elrifen.d_entity.bean.HsaAccount as UserEnrollmentEntity
import com.elrifen.d_entity.bean.WWDate
import server.RecordHolder
import server.PreferenceHolder
import server.ItemHolder2
import server.ListHolder as EnrolledPlansRepository
import server.Range
import server.Holder6
import server.Holder8 as WellnessHolder
import javax.inject.Inject

internal class MoreInfoRequiredUseCaseImpl : MoreInfoRequiredUseCase {

    /**
     * Every repository is field-injected and lateinit, so reading any member before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appMessagesRepository: RecordHolder

    @Inject
    lateinit var userProfileRepository: Holder6

    @Inject
    lateinit var enrolledPlansRepository: EnrolledPlansRepository

    @Inject
    lateinit var currentClaimRepository: PreferenceHolder

    @Inject
    lateinit var currentClaimTempRepository: ItemHolder2

    @Inject
    lateinit var wellnessRepository: WellnessHolder

    @Inject
    lateinit var timeRepository: Range

    @Inject
    lateinit var featuresAvailableProvider: FeaturesAvailableProvider

    private val selectedClaimItem: ClaimDocument
        get() {
            val currentClaim = this.currentClaim
            // The claim's status doubles as the index of the selected item, so status 2 selects
            // the third item; an index outside the list or an item of another type throws.
            return currentClaim.summary.items[currentClaim.status] as ClaimDocument
        }

    // The temporary claim takes precedence over the stored one
    private val currentClaim: ClaimEntity
        get() {
            val currentClaim = currentClaimTempRepository.get() ?: currentClaimRepository.get()
            // Throws NullPointerException when neither store holds a claim, so every member that
            // reads the claim needs one to be present.
            return currentClaim!!
        }

    /**
     * Yields one label per enrollment entity in the selected item's eligibility result, so labels
     * can repeat; it is empty when the result is null or of another type.
     */
    private val planTypes: List<String>
        get() {
            val types = ArrayList<String>()

            val eligibilityResult = loadEligibilityResult()
            if (eligibilityResult is EnrollmentsEligibleImpl) {
                for (enrollment in eligibilityResult.entries.filterIsInstance<UserEnrollmentEntity>()) {
                    if (enrollment.plan.description == "ICHRA") {
                        types.add("ICHRA")
                    } else {
                        types.add("HRA")
                    }
                }
            }

            return types
        }

    // Earliest accepted date: 120 years before the current date
    override val effectiveDate: WWDate
        get() {
            val max = terminationDate
            val monthsExpiration = 120
            // Only the year moves: year Y gives Y minus 120 with the same month and day.
            val effectiveDate = WWDate(max.year - monthsExpiration, max.month, max.day)
            return effectiveDate
        }

    override fun isEligibleFor(claimItem: ClaimDocument): Boolean {
        val currentRelationship = claimItem.dependent?.relationshipCode
        val currentClaim = this.currentClaim
        // Only claims whose sequence number is 5 can pass; planTypes is read from the selected
        // item, while the eligibility result below is built for the given item.
        if (currentClaim.sequenceNumber == 5) {
            if (planTypes.contains("ICHRA") || "ACCOUNT_HOLDER" != currentRelationship) {

                val eligibilityResult = createEligibilityResult(claimItem)

                if (eligibilityResult is EnrollmentsEligibleImpl) {
                    for (eligibilityEntries in eligibilityResult.entries.filterIsInstance<UserEnrollmentEntity>()) {
                        // A single hidden plan is enough to report eligibility.
                        if (eligibilityEntries.plan.hidden) {
                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    private fun loadEligibilityResult(): ValidityCheck? {
        return createEligibilityResult(selectedClaimItem)
    }

    /**
     * Collects the inputs from the repositories on each call and leaves the decision to
     * SubmitHelper.getEligibility.
     */
    private fun createEligibilityResult(claimItem: ClaimDocument): ValidityCheck? {
        val dependent = claimItem.dependent
        val isFeatureEnabled = this.isCurrentFeatureEnabled
        val currentClaim = this.currentClaim
        val userClaims = this.userProfileRepository.get().enrolled
        val userProfile = userProfileRepository.get().spendingAccount
        val enrollableList = enrolledPlansRepository.get()
        val plans = wellnessRepository.get()
        val wellBenefits = plans?.wellBenefits
        val currentDateMillis = timeRepository.max
        return SubmitHelper.getEligibility(dependent, isFeatureEnabled, currentClaim, userClaims, userProfile, enrollableList, wellBenefits, currentDateMillis)
    }

    override fun setEffectiveDate(wwDate: WWDate) {
        val dependent = this.selectedClaimItem.dependent
        // Nothing is written when the selected item has no dependent.
        if (dependent != null) {
            dependent.birthDate = wwDate
        }
    }


    override fun isPending(): Boolean {
        // Pending means enrolled with no earlier item of the same dependent carrying a non-null
        // override.
        return isEnrolled() && findMatchingClaimItem() == null
    }

    override fun setPending(pending: Boolean) {
        val selectedClaimItem = this.selectedClaimItem
        selectedClaimItem.pending = pending
    }

    override val plan: MessageEntity
        get() {
            val message = appMessagesRepository.get().certificationAuthorizationText

            val plan: MessageEntity

            // Any ICHRA plan picks the individual-coverage text, chosen by a case-insensitive
            // account-holder check; past this branch planTypes has no ICHRA, so the next branch is
            // taken whenever a hidden, enabled plan exists. Each !! throws if the chosen text is
            // missing.
            if (planTypes.contains("ICHRA")) {
                val selectedClaimItem = this.selectedClaimItem
                val dependent = selectedClaimItem.dependent

                plan = if (dependent?.relationshipCode.equals("ACCOUNT_HOLDER", ignoreCase = true)) {
                    message.individualCoverageHraForAccountHolder!!
                } else {
                    message.individualCoverageHra!!
                }
            } else if (hasIchraAccountHolderEnrollment()) {
                plan = message.integratedHraDependentText!!

            } else {
                plan = message.integratedHraDependentOptionalText!!
            }
            return plan
        }

    override val terminationDate: WWDate
        get() = DateHelper.dateOfMillis(timeRepository.max)

    override val isWaived: Boolean
        get() = this.planTypes.contains("ICHRA")

    override fun setStatus(ssn: String, value: Boolean) {
        val selectedClaimItem = this.selectedClaimItem
        // True stores the value as alternateId and false as dependentNumber; coverage later
        // requires the two to be equal.
        if (value) {
            selectedClaimItem.dependent?.alternateId = ssn
        } else {
            selectedClaimItem.dependent?.dependentNumber = ssn
        }
    }

    private fun hasIchraAccountHolderEnrollment(): Boolean {
        val eligibilityResult = loadEligibilityResult()
        if (eligibilityResult is EnrollmentsEligibleImpl) {
            for (account in eligibilityResult.entries.filterIsInstance<UserEnrollmentEntity>()) {
                // Needs a plan that is both hidden and enabled; with an ICHRA plan it also
                // requires the selected dependent not to be an account holder, compared exactly
                // rather than ignoring case as plan does.
                if (account.plan.hidden && account.plan.enabled) {
                    if (planTypes.contains("ICHRA")) {
                        val currentDependent = selectedClaimItem.dependent
                        if ("ACCOUNT_HOLDER" != currentDependent?.relationshipCode) {
                            return true
                        }
                    } else {
                        return true
                    }
                }
            }
        }

        return false
    }

    override fun isEnrolled(): Boolean {
        return isEligibleFor(selectedClaimItem)
    }

    override val isCovered: Boolean
        get() {
            val selectedClaimItem = this.selectedClaimItem
            // True only when a dependent exists and its covered flag is false.
            val hasCoverage = selectedClaimItem.dependent != null && !selectedClaimItem.dependent!!.covered

            // An earlier item of the same dependent with override true cancels the result.
            return hasCoverage && !hasEarlierCompletedItem()
        }

    override val coverage: SsnValidationResult
        get() {
            // A null override counts as not false, so checks run for null and true and are skipped
            // only for false, a missing dependent or a terminated one.
            if (false != this.override) {

                val dependent = selectedClaimItem.dependent

                if (dependent != null && !dependent.terminated) {

                    val accountSsn = dependent.dependentNumber
                    val coverageSsn = dependent.alternateId
                    // Checks run in the order size, format, match; an empty dependentNumber skips
                    // the first two, so two empty numbers are valid, while an empty one against a
                    // filled alternateId gives SSN_NOT_MATCHING.
                    if (accountSsn.isNotEmpty() && accountSsn.length != 9) {
                        return SsnValidationResult.SSN_INCORRECT_SIZE
                    }

                    if (accountSsn.isNotEmpty() && !isValidSsnFormat(accountSsn)) {
                        return SsnValidationResult.SSN_INVALID
                    }

                    if (accountSsn != coverageSsn) {
                        return SsnValidationResult.SSN_NOT_MATCHING
                    }

                }
            }

            return SsnValidationResult.SSN_VALID
        }

    private fun isValidSsnFormat(ssn: String): Boolean {
        // 1. Split into area, group and serial numbers
        val areaNumber = ssn.substring(0, 3).toInt()
        val groupNumber = ssn.substring(3, 5).toInt()
        val serialNumber = ssn.substring(5, 9).toInt()

        // 2. Area Number: Cannot be 000 or 666
        if (areaNumber == 0 || areaNumber == 666) {
            return false
        }

        // 3. Group Number: Cannot be 00
        if (groupNumber == 0) {
            return false
        }

        // 4. Serial Number: Cannot be 0000
        if (serialNumber == 0) {
            return false
        }

        return true
    }

    private val isCurrentFeatureEnabled: Boolean
        get() {
            val isCurrentFeatureEnabled: Boolean
            // A missing healthCare feature counts as disabled.
            val claimFeature = this.userProfileRepository.get().spendingAccount.healthCare
            if (claimFeature != null) {
                isCurrentFeatureEnabled = claimFeature.isActive
            } else {
                isCurrentFeatureEnabled = false
            }

            return isCurrentFeatureEnabled
        }

    override val override: Boolean?
        get() {
            // Three states: null means no decision, and several members treat null like true by
            // testing only against false.
            val override = selectedClaimItem.override
            return override
        }

    // Copies the identification data from an earlier item of the same dependent
    override fun reset() {

        // Only earlier items of the same dependent with a non-null override qualify; missing
        // source fields become empty strings, null or false, and nothing changes when no item is
        // found.
        val matchingClaimItem = findMatchingClaimItem()
        val currentClaimItem = selectedClaimItem
        if (matchingClaimItem != null) {
            currentClaimItem.dependent?.dependentNumber = matchingClaimItem.dependent?.dependentNumber ?: ""
            currentClaimItem.dependent?.alternateId = matchingClaimItem.dependent?.alternateId ?: ""
            currentClaimItem.dependent?.birthDate = matchingClaimItem.dependent?.birthDate
            currentClaimItem.dependent?.terminated = matchingClaimItem.dependent?.terminated ?: false
        }
    }

    private fun findMatchingClaimItem(): ClaimDocument? {
        val currentClaim = this.currentClaim
        val claimItems = currentClaim.summary.items

        for (i in claimItems.indices) {
            val item = claimItems[i] as ClaimDocument

            // Only items before the selected index count and the first match wins; when both
            // dependents are null their null ids compare equal.
            if (currentClaim.status > i && item.override != null) {
                if (item.dependent?.id == selectedClaimItem.dependent?.id) {
                    return item
                }
            }
        }
        return null
    }

    private fun hasEarlierCompletedItem(): Boolean {
        val currentClaim = this.currentClaim
        val claimItems = currentClaim.summary.items

        for (i in claimItems.indices) {
            // Unlike findMatchingClaimItem, this needs the override to be exactly true.
            if (currentClaim.status > i) {
                val item = claimItems[i] as ClaimDocument
                if (item.dependent?.id == selectedClaimItem.dependent?.id && item.override == true) {
                    return true
                }
            }
        }
        return false
    }

    override val isDeferred: Boolean
        get() {
            val dependent = selectedClaimItem.dependent
            // A non-primary dependent counts as deferred unless an earlier item of it has override
            // true.
            return dependent != null && !dependent.primary && !hasEarlierCompletedItem()
        }

    override val isRetired: Boolean
        get() {
            // Needs override not false, coverage or deferral, and no account holder under an ICHRA
            // plan.
            return false != this.override && (this.isCovered || this.isDeferred)
                    && (!planTypes.contains("ICHRA") || !"ACCOUNT_HOLDER".equals(selectedClaimItem.dependent?.relationshipCode, ignoreCase = true))
        }

    override val eligibleList: EnrollmentsEligibleImpl
        get() {
            return getEligibleFor(selectedClaimItem)
        }

    override fun getEligibleFor(claimItem: ClaimDocument): EnrollmentsEligibleImpl {

        // Items without an override decision get a fresh empty list.
        if (claimItem.override == null) {
            return EnrollmentsEligibleImpl()
        }

        val dependent = claimItem.dependent!!

        // The result is built from the selected item, not the given one; a null or other result
        // type makes the cast throw, and entries are removed from this object in place.
        val eligibilityResult = loadEligibilityResult() as EnrollmentsEligibleImpl

        var isEligible = false
        val retiredClaims = hasIchraAccountHolderEnrollment()

        val it = eligibilityResult.entries.iterator()
        while (it.hasNext()) {
            // Each entry is cast directly, so an entry of another type throws here.
            val eligibilityEntries = it.next() as UserEnrollmentEntity
            if (eligibilityEntries.plan.hidden) {
                // && binds tighter than ||: without a hidden, enabled enrollment every hidden plan
                // stays; with one, the dependent needs coverage or a birth date, plus termination,
                // primary status or both ids filled. An override of false removes every hidden
                // plan, while plans that are not hidden always stay.
                if (false != claimItem.override && (!retiredClaims || (dependent.covered || dependent.birthDate != null) &&
                                (dependent.terminated || dependent.primary ||
                                        (dependent.dependentNumber.isNotEmpty() && dependent.alternateId.isNotEmpty())))) {
                    isEligible = true
                    continue
                }
                it.remove()
            }
        }

        // An override of true with no hidden plan kept gives an empty list; otherwise the filtered
        // result is returned, so override false leaves only the plans that are not hidden.
        return if (java.lang.Boolean.TRUE == claimItem.override && !isEligible) {
            EnrollmentsEligibleImpl()
        } else {
            eligibilityResult
        }
    }

    companion object {}

    /**
     * Delegates unchanged to getEligibleFor.
     */
    override fun check(claimItem: ClaimDocument): EnrollmentsEligibleImpl = getEligibleFor(claimItem)
}
