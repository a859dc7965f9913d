/*
 * Supplies wellness-plan data for the current claim: the plan name from custom instructions, a
 * product label from the logged-in user's settings, attestation statements from the first wellness
 * benefit, and whether the plan summary is editable. setRange writes an attestation setting, an
 * expense type and the account-holder dependent into the document at index claim.status, so status
 * must already point at an existing document, as SummaryUseCaseImpl.setLevel arranges. Several
 * methods cast or use !!, so they throw when the claim is not a wellness claim or the wellness
 * data is absent.
 */
package com.elrifen.c_business.submit

import app.util.date.ClaimSummaryBuilder
import com.elrifen.d_entity.bean.AttestationStatementEntity
import com.elrifen.d_entity.bean.ClaimType2 as ClaimType
import com.elrifen.d_entity.bean.ExpenseTypeDefinitionEntity
import com.elrifen.d_entity.bean.PersonRelationshipEntity
import com.elrifen.d_entity.bean.WellnessClaimEntity
import instructions.CustomInstructionsRepository
import server.Linker
import server.LoginSettingsStore
import server.PreferenceHolder
import server.Holder8 as WellnessHolder
import state.BenefitRecord

import javax.inject.Inject

internal class WellnessUseCaseImpl : BenefitRecord {

    @JvmSuppressWildcards
    @Inject
    lateinit var cfmsSettingsRepository: Linker

    @JvmSuppressWildcards
    @Inject
    lateinit var currentClaimRepository: PreferenceHolder

    @JvmSuppressWildcards
    @Inject
    lateinit var customInstructionsRepository: CustomInstructionsRepository

    @JvmSuppressWildcards
    @Inject
    lateinit var loginRepository: LoginSettingsStore

    @JvmSuppressWildcards
    @Inject
    lateinit var wellnessRepository: WellnessHolder

    override fun getPlanName(): String {
        // The cast throws for a non-wellness claim; a plan without instructions gives "".
        val claim = currentClaimRepository.get() as WellnessClaimEntity
        return customInstructionsRepository.findInstructions(claim.planId) ?: ""
    }

    /**
     * Returns the first entry coded ACCOUNT_HOLDER and throws when there is none, including for an
     * empty list.
     */
    private fun findAccountHolder(relationshipTypes: List<PersonRelationshipEntity>): PersonRelationshipEntity {
        for (relationship in relationshipTypes) {
            if (relationship.relationshipCode == "ACCOUNT_HOLDER") return relationship
        }
        throw RuntimeException("Account holder not found")
    }

    override fun getCode(): String {
        // Settings are looked up by login user name; the !! throws NullPointerException when no
        // settings exist or the label value is null.
        val settings = cfmsSettingsRepository.findLink(loginRepository.userName)
        return settings?.getSettingValue("ppt_common_well_product_label")!!
    }

    override fun getDependents(): List<AttestationStatementEntity>? {
        val claim = currentClaimRepository.get()
        val claimType = claim.claimType
        // Returns null unless the claim is WELLNESS and wellness data exists; only the first
        // benefit's notices are read, and get(0) throws on an empty benefit list.
        if (claimType != ClaimType.WELLNESS) return null
        val wellness = wellnessRepository.get() ?: return null
        val statusSet = wellness.wellBenefits
        return statusSet?.get(0)?.notices?.filterIsInstance<AttestationStatementEntity>()
    }

    override fun setRange(range: Long, account: Long) {
        val claim = currentClaimRepository.get()
        // Claims of other classes are left unchanged; for example, status 2 requires at least
        // three documents, or the indexing throws.
        if (claim is WellnessClaimEntity) {
            claim.summary.items[claim.status].attestationSettingId = range
            claim.summary.items[claim.status].expenseTypeDefinition = ExpenseTypeDefinitionEntity(id = account)
            // The !! throws when the wellness data or its dependent list is missing.
            claim.summary.items[claim.status].dependent = findAccountHolder(wellnessRepository.get()?.wellDependents!!)
        }
    }

    /**
     * Matches attestation statements by the id of the document at index claim.status and returns
     * null when nothing matches or no wellness data exists.
     */
    override fun getCoverage(): AttestationStatementEntity? {
        val claim = currentClaimRepository.get()
        val wellness = wellnessRepository.get()
        val dependents = wellness?.wellBenefits?.get(0)?.notices?.filterIsInstance<AttestationStatementEntity>() ?: emptyList()
        for (dependent in dependents) {
            if (dependent.id == claim.summary.items[claim.status].id) return dependent
        }
        return null
    }

    /**
     * True only for a WELLNESS claim whose built summary exists and is editable; the !! throws
     * when wellBenefits is null.
     */
    override fun isActive(): Boolean {
        val claim = currentClaimRepository.get()
        if (claim.claimType == ClaimType.WELLNESS) {
            claim as WellnessClaimEntity
            val planId = claim.planId
            val wellness = wellnessRepository.get()
            val summary = ClaimSummaryBuilder.build(planId, wellness?.wellBenefits!!)
            if (summary != null) return summary.isEditable
        }
        return false
    }
}
