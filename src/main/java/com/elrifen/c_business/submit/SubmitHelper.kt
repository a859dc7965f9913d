package com.elrifen.c_business.submit

import app.util.date.ClaimSummaryBuilder
import app.util.date.ClaimTypeResolver
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.ClaimType2
import com.elrifen.d_entity.bean.CollectionsState
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.ExpenseTypeDefinitionEntity
import com.elrifen.d_entity.bean.HsaAccount
import com.elrifen.d_entity.bean.SpendingAccountEntity
import com.elrifen.d_entity.bean.WellnessClaimEntity
import state.NonEmptyListCheck
import state.SubmitFlags
import state.ValidityCheck
import state.WellnessFlag

/**
 * Claim validity rules of the submit flow. An HC or DC claim is checked against the enrollments of
 * the matching spending account: the accounts that can pay the claim are the entries of the result,
 * which is valid once one exists. A wellness claim is checked against its wellness benefit.
 * The enrolled plans and the current time are taken in the callers' shape but decide nothing here.
 */
internal object SubmitHelper {

    // Health-care claims draw on the health-care enrollments, dependent-care claims on the
    // dependent-care ones; other claim types have no enrollments to pay them.
    private fun enrollmentsFor(claim: ClaimEntity, account: SpendingAccountEntity?): List<HsaAccount> =
        when (ClaimTypeResolver.resolve(claim)) {
            ClaimType2.HC_PMB, ClaimType2.HC_PMP, ClaimType2.HCCR, ClaimType2.HMR -> account?.healthCare?.enrollments
            ClaimType2.DC_PMB, ClaimType2.DC_PMP -> account?.dependentCare?.enrollments
            else -> null
        } ?: emptyList()

    // An account qualifies when it and its plan are active, the plan lists the expense type (when
    // one is chosen) and the dependent's relationship (when the plan names relationships).
    private fun eligibleAccounts(
        claim: ClaimEntity,
        expenseTypeId: Long?,
        dependent: DependentEntity?,
        account: SpendingAccountEntity?
    ): List<HsaAccount> =
        enrollmentsFor(claim, account).filter { hsa ->
            val plan = hsa.plan
            hsa.enabled && plan.active && !plan.deleted &&
                (expenseTypeId == null || plan.expenseTypes.any { it.id == expenseTypeId }) &&
                (dependent == null || plan.dependentTypes.isEmpty() ||
                    plan.dependentTypes.any { it.relationshipCode == dependent.relationshipCode })
        }

    // A wellness claim is valid while it may be submitted and its plan's wellness benefit exists.
    private fun wellnessFlag(canSubmit: Boolean, claim: ClaimEntity, wellBenefits: List<CollectionsState>?): WellnessFlag {
        val flag = WellnessFlag()
        val benefit = ClaimSummaryBuilder.build((claim as WellnessClaimEntity).planId, wellBenefits)
        flag.setActive(canSubmit && benefit != null)
        return flag
    }

    // Entries: the accounts that can pay. Submitted: a receipt is required, because the plan of
    // one of those accounts marks the expense type (any type when none is chosen yet) as required.
    // Locked: no account can pay the claim.
    @Suppress("UNCHECKED_CAST")
    private fun flags(canSubmit: Boolean, accounts: List<HsaAccount>, expenseTypeId: Long? = null): SubmitFlags {
        val flags = SubmitFlags()
        val payers = if (canSubmit) accounts else emptyList()
        (flags.entries as MutableList<Any>).addAll(payers)
        flags.setSubmitted(payers.any { hsa ->
            hsa.plan.expenseTypes.any { it.required && (expenseTypeId == null || it.id == expenseTypeId) }
        })
        flags.setLocked(payers.isEmpty())
        return flags
    }

    /** Whether an expense type may be chosen for the claim. */
    @JvmStatic
    fun evaluate(
        canSubmit: Boolean,
        claim: ClaimEntity,
        expenseType: ExpenseTypeDefinitionEntity?,
        enrolled: Boolean,
        account: SpendingAccountEntity?,
        enrolledPlans: List<*>?,
        wellBenefits: List<CollectionsState>?,
        now: Long
    ): ValidityCheck {
        if (claim is WellnessClaimEntity) return wellnessFlag(canSubmit && expenseType != null, claim, wellBenefits)
        return flags(canSubmit && enrolled && expenseType != null,
            eligibleAccounts(claim, expenseType?.id, null, account), expenseType?.id)
    }

    /** Validity of the current claim item: it needs its description before any account applies. */
    @JvmStatic
    fun buildValidity(
        description: String?,
        active: Boolean,
        claim: ClaimEntity,
        enrolled: Boolean,
        account: SpendingAccountEntity?,
        enrolledPlans: List<*>?,
        wellBenefits: List<CollectionsState>?,
        now: Long
    ): ValidityCheck {
        if (claim is WellnessClaimEntity) return wellnessFlag(active, claim, wellBenefits)
        return flags(active && enrolled && !description.isNullOrBlank(),
            eligibleAccounts(claim, null, null, account))
    }

    /** The accounts that can pay one document of the claim (its expense type and patient). */
    @JvmStatic
    fun checkValidity(
        claimValid: Boolean,
        claim: ClaimEntity,
        document: ClaimDocument,
        enrolled: Boolean,
        account: SpendingAccountEntity?,
        enrolledPlans: List<*>?,
        now: Long
    ): ValidityCheck =
        flags(claimValid && enrolled,
            eligibleAccounts(claim, document.expenseTypeDefinition?.id, document.dependent, account),
            document.expenseTypeDefinition?.id)

    /** The accounts that can pay claims for the dependent; always a SubmitFlags. */
    @JvmStatic
    fun validate(
        dependent: DependentEntity?,
        active: Boolean,
        claim: ClaimEntity,
        enrolled: Boolean,
        account: SpendingAccountEntity?,
        enrolledPlans: List<*>?,
        wellBenefits: List<CollectionsState>?,
        now: Long
    ): ValidityCheck =
        flags(active && enrolled, eligibleAccounts(claim, null, dependent, account))

    /** The dependent's eligible enrollments (EnrollmentsEligibleImpl); empty while the feature is off. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getEligibility(
        dependent: DependentEntity?,
        featureEnabled: Boolean,
        claim: ClaimEntity,
        enrolled: Boolean,
        account: SpendingAccountEntity?,
        enrolledPlans: List<*>?,
        wellBenefits: List<CollectionsState>?,
        now: Long
    ): ValidityCheck? {
        val check = NonEmptyListCheck()
        if (featureEnabled && enrolled) {
            (check.entries as MutableList<Any>).addAll(eligibleAccounts(claim, null, dependent, account))
        }
        return check
    }
}
