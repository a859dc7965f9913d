/*
 * Answers questions about the claim held in the preference holder and edits its attached files and
 * flags. Most methods read the current claim and branch on its concrete type, so one call behaves
 * differently for commuter, wellness, dependent-care and transaction claims. Import settings in
 * Holder9 are read, changed and written back as a whole object. File removal goes through
 * ReportRunner.run, which is also given the claim's folder path when files are selected. Warnings
 * come from validating each summary item, keeping distinct active HSA accounts that require the
 * item's expense type, and ordering them by plan.
 */
package com.elrifen.c_business.submit

import provider.FeaturesAvailableProvider
import app.util.date.ClaimSummaryBuilder
import app.util.date.ClaimTypeResolver as ClaimType2Resolver
import com.elrifen.d_entity.bean.ClaimFlowType
import com.elrifen.d_entity.bean.ClaimType2
import com.elrifen.d_entity.bean.CommuterClaimDetail
import com.elrifen.d_entity.bean.ConfigRecord
import com.elrifen.d_entity.bean.DcPmpClaim
import com.elrifen.d_entity.bean.DeniedTransaction
import com.elrifen.d_entity.bean.DependentProfileEntity
import com.elrifen.d_entity.bean.EnrolledPlan2
import com.elrifen.d_entity.bean.HcPmpClaimEntity
import com.elrifen.d_entity.bean.HsaAccount
import com.elrifen.d_entity.bean.PayloadClaim
import com.elrifen.d_entity.bean.UnverifiedTransaction
import com.elrifen.d_entity.bean.HcPmbClaimEntity as WellnessClaim2
import com.elrifen.d_entity.bean.WellnessClaimEntity
import com.elrifen.d_entity.bean.BaseClaimEntity as ClaimEntity2
import server.ListHolder
import server.Holder6
import server.Holder7
import server.Holder8 as WellnessHolder
import server.Holder9
import server.PreferenceHolder
import server.Range
import server.ReportRunner
import server.Settings2
import state.EnrollmentState
import state.SubmitFlags

import javax.inject.Inject

@Suppress("unused", "UNUSED_PARAMETER")
class AddClaimReceiptsUseCaseImpl : EnrollmentState {

    @Inject lateinit var currentClaimRepository: PreferenceHolder
    @Inject lateinit var dataImportRepository: Holder9
    @Inject lateinit var employeeAppSessionRepository: Settings2
    @Inject lateinit var enrolledPlansRepository: ListHolder
    @Inject lateinit var featuresAvailableProvider: FeaturesAvailableProvider
    @Inject lateinit var fileRepository: ReportRunner
    @Inject lateinit var sessionRepository: Holder7
    @Inject lateinit var timeRepository: Range
    @Inject lateinit var userProfileRepository: Holder6
    @Inject lateinit var wellnessRepository: WellnessHolder


    override fun getErrors(): List<Any>? {
        // A BaseClaimEntity yields its summary items. Any other claim is cast to
        // WellnessClaimEntity, so the current claim must be one of these two types. For wellness
        // claims, ClaimSummaryBuilder builds messages from the plan id and wellness benefits,
        // falling back to an empty list when it returns null.
        return when (val claim = currentClaimRepository.get()) {
            is ClaimEntity2 -> claim.summary.items
            else -> {
                ClaimSummaryBuilder.build((claim as WellnessClaimEntity).getPlanId(),
                    this@AddClaimReceiptsUseCaseImpl.wellnessRepository.get()?.wellBenefits)?.messages
                    ?: emptyList()
            }
        }
    }

    override fun isRequired(): Boolean {
        val claim = currentClaimRepository.get()
        // Only a ConfigRecord claim counts as required.
        return claim is ConfigRecord
    }

    override fun setCount(limit: Int) {
        // This is a read-modify-write: the count is set and import marked active on one object,
        // and that object is handed back through setHolder9.
        val config = dataImportRepository.get()
        config.setCount(limit)
        config.setActive(true)
        dataImportRepository.setHolder9(config)
    }

    override fun isEmpty(): Boolean {
        // Commuter claims return their visibility flag. Payload and DC PMP claims count as empty
        // when no files are selected, and HC PMP claims when no attachment is included. Wellness
        // claims return their attachment flag unnegated, and any unlisted type counts as empty.
        return when (val claim = currentClaimRepository.get()) {
            is CommuterClaimDetail -> claim.isVisible
            is PayloadClaim,
            is DcPmpClaim -> !claim.details.filesSelected
            is HcPmpClaimEntity -> !claim.isAttachmentIncluded
            is WellnessClaimEntity -> claim.isAttachmentIncluded
            is UnverifiedTransaction,
            is DeniedTransaction -> {
                // A transaction is non-empty only when it resolves to DC_PMB or DC_PMP and has
                // files selected. For example, a DC_PMP claim with no files selected returns true.
                val claimType = ClaimType2Resolver.resolve(claim)
                val viewOnlyClaimTypes = arrayOf(ClaimType2.DC_PMB, ClaimType2.DC_PMP)
                !(viewOnlyClaimTypes.contains(claimType) && claim.details.filesSelected)
            }
            else -> true
        }
    }

    override fun getWarnings(): List<Any>? {
        // Returns plan names rather than account objects, in the order set by sortEnrollments.
        return sortEnrollments(collectEligibleEnrollments())
    }

    override fun setTitle(filePath: String) {
        // Only WellnessClaim2 claims take the path, as their reference number. Other types ignore
        // it, and the claim is not passed to setPreference here.
        val claim = currentClaimRepository.get()
        if (claim is WellnessClaim2) {
            claim.referenceNumber = filePath
        }
    }

    override fun setRequired(required: Boolean) {
        val claim = currentClaimRepository.get()
        if (claim is WellnessClaim2) {
            claim.reimbursable = required
        }
    }

    override fun getItems(): List<Any>? {
        // Null entries are dropped, and the result is a new list, so editing it leaves the claim
        // untouched.
        return currentClaimRepository.get().details.files.filterNotNull()
    }

    override fun isSelected(): Boolean {
        return employeeAppSessionRepository.get().isActive
    }

    override fun setHidden(hidden: Boolean) {
        // Only commuter claims are affected, and the argument is written straight to isVisible.
        val claim = currentClaimRepository.get()
        if (claim is CommuterClaimDetail) {
            claim.isVisible = hidden
        }
    }

    override fun setName(filePath: String) {
        val claim = currentClaimRepository.get()
        // The path goes to the runner first, plus the folder path when files are selected. The
        // path is then taken out of the claim's list and the claim is saved with setPreference.
        fileRepository.run(filePath)
        if (claim.details.filesSelected) {
            fileRepository.run(claim.details.folderPath)
        }
        val files = claim.details.files
        // Only the first equal entry is removed. A path not in the list leaves it unchanged.
        files.remove(filePath)
        claim.details.files = files
        currentClaimRepository.setPreference(claim)
    }

    override fun getCount(): Int {
        return dataImportRepository.get().count
    }

    override fun isComplete(): Boolean {
        return featuresAvailableProvider.isComplete
    }

    override fun isHidden(): Boolean {
        // Reads the same active flag that setOpen and setCount write.
        return dataImportRepository.get().isActive
    }

    override fun isDirty(): Boolean {
        val claim = currentClaimRepository.get()
        return claim is WellnessClaim2 && claim.attachmentIncluded
    }

    override fun isOpen(): Boolean {
        // True once the claim holds five or more entries, nulls included.
        return currentClaimRepository.get().details.files.size >= 5
    }

    override fun setLabel(label: String?) {
        // A null label is ignored. In the expedited wellness flow the new file replaces the old
        // ones: each old file, plus the folder path once per file when files are selected, goes to
        // the runner before the list is cleared. Otherwise the label is appended. Either way the
        // claim is saved with setPreference.
        if (label == null) {
            return
        }

        val claim = currentClaimRepository.get()
        if (isExpeditedFlow()) {
            // toList iterates over a copy, so clearing the list afterwards does not disturb the
            // loop. The cast requires every entry to be a String.
            claim.details.files.toList().forEach {
                fileRepository.run(it as String)
                if (claim.details.filesSelected) {
                    fileRepository.run(claim.details.folderPath)
                }
            }
            claim.details.files.clear()
        }
        claim.details.files =
            claim.details.files.apply {
                add(label)
            }
        
        currentClaimRepository.setPreference(claim)
    }

    override fun reset() {
        val claim = currentClaimRepository.get()
        // processRecords receives claim.details.files as read after details.clear() has run.
        claim.details.clear()
        fileRepository.processRecords(claim.details.files)
    }

    override fun getRows(): List<Int> {
        // Row 1 is always present, and row 0 comes first only when the provider is open, giving
        // [0, 1] or [1].
        return arrayListOf<Int>().apply {
            if (featuresAvailableProvider.isOpen) {
                add(0)
            }
            add(1)
        }
    }

    override fun setOpen(open: Boolean) {
        // Same read-modify-write as setCount, touching only the active flag.
        val config = dataImportRepository.get()
        config.setActive(open)
        dataImportRepository.setHolder9(config)
    }

    private fun collectEligibleEnrollments(): MutableList<HsaAccount> {
        val hsas = mutableListOf<HsaAccount>()
        // Each summary item is validated against the current claim, profile enrollments, plans,
        // wellness benefits and the range maximum. For items that pass, active HSA entries whose
        // plan requires the item's expense type are added once each, in first-seen order.
        currentClaimRepository.get().summary.items.forEach { item ->
            val validityCheck = SubmitHelper.validate(
                item.dependent,
                hasExpenseTypeFlag(),
                currentClaimRepository.get(),
                userProfileRepository.get().enrolled,
                userProfileRepository.get().spendingAccount,
                enrolledPlansRepository.get(),
                wellnessRepository.get()?.wellBenefits,
                timeRepository.max
            ) as SubmitFlags
            if (validityCheck.isSubmitted) {
                validityCheck.entries.filterIsInstance<HsaAccount>().forEach { hsa ->
                    if (hsa.plan.active) {
                        // The !! throws when an item lacks an expense type definition or id, so
                        // submitted items must carry one.
                        val expenseType = item.expenseTypeDefinition?.id!!
                        if (hasActiveEnrollment(hsa.plan, expenseType) &&
                            !hsas.contains(hsa)) {
                                hsas.add(hsa)
                        }
                    }
                }
            }
        }
        return hsas
    }

    private fun isExpeditedFlow(): Boolean {
        val claim = currentClaimRepository.get()
        // Only WellnessClaim2 claims whose submission method is EXPEDITED_FLOW count as expedited.
        return claim is WellnessClaim2 &&
            claim.submissionMethod == ClaimFlowType.EXPEDITED_FLOW
    }

    companion object {}

    /**
     * planId receives the expense type id from collectEligibleEnrollments. The result is true when
     * any expense type of the entity has that id and is required.
     */
    private fun hasActiveEnrollment(entity: DependentProfileEntity, planId: Long): Boolean =
        entity.expenseTypes.any {
            it.id == planId && it.required
        }

    private fun hasExpenseTypeFlag() =
        userProfileRepository.get().spendingAccount.healthCare?.isActive ?: false

    // Orders the enrollments by the position of their plan in the sorted list of distinct plans.
    private fun sortEnrollments(list: List<HsaAccount>): List<Any> {
        // Each account's matching enrolled plan is collected once, and accounts with no match are
        // skipped.
        val distinctPlans = mutableListOf<EnrolledPlan2>()
        list.forEach { hsa ->
            val plan = findEnrollmentPlanById(hsa.plan.id)
            if (plan != null && !distinctPlans.contains(plan)) {
                distinctPlans.add(plan)
            }
        }

        // The return value is not assigned, and the comparator below reads distinctPlans after
        // this call.
        ClaimSummaryBuilder.sortByDescending(distinctPlans)

        return list.sortedWith(Comparator { o1, o2 ->
            val index1 = distinctPlans.indexOf(findEnrollmentPlanById(o1.plan.id))
            val index2 = distinctPlans.indexOf(findEnrollmentPlanById(o2.plan.id))

            index1 - index2
        }).map {
            it.plan.name
        }
    }

    private fun findEnrollmentPlanById(id: Long): EnrolledPlan2? {
        // Matches on sequenceNumber widened to Long and searches only EnrolledPlan2 entries. The
        // first match wins, or null when there is none.
        for (plan: EnrolledPlan2 in enrolledPlansRepository.get().filterIsInstance<EnrolledPlan2>()) {
            if (plan.sequenceNumber.toLong() == id) {
                return plan
            }
        }
        return null
    }
}
