/*
 * Builds the submit screen's view of the claim held in currentClaimRepository, choosing by claim
 * type which document list, certification title, details and owner message apply. Wellness claims
 * are judged through ClaimSummaryBuilder on the plan's wellness benefits, and isClaimValid
 * combines that with the user's health-care enrollment. getOwner then passes the result to
 * SubmitHelper.checkValidity once for each document. setLevel is the only method that changes
 * state: it extends the current claim's documents, stores the level as the claim status, and
 * writes a working copy to the temp repository. Nothing is cached, so each result reflects what
 * the repositories hold at call time.
 */
package com.elrifen.c_business.submit

import app.util.date.ClaimSummaryBuilder
import app.util.date.ClaimTypeResolver
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.ClaimType2 as ClaimType
import com.elrifen.d_entity.bean.CollectionsState
import com.elrifen.d_entity.bean.FilesEntity
import com.elrifen.d_entity.bean.HcPmpClaimEntity
import com.elrifen.d_entity.bean.HsaAccount
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.WellnessClaimEntity
import server.ItemHolder2
import server.ListHolder
import server.PreferenceHolder
import server.Holder6
import server.Range
import server.RecordHolder
import server.Holder8 as WellnessHolder
import state.ExpenseSummary
import state.SubmitFlags

import javax.inject.Inject

internal class SummaryUseCaseImpl : ExpenseSummary {

    /**
     * Supplies the document file lists, the owner messages and the certification texts.
     */
    @JvmSuppressWildcards
    @Inject
    lateinit var appMessagesRepository: RecordHolder

    @JvmSuppressWildcards
    @Inject
    lateinit var currentClaimRepository: PreferenceHolder

    /**
     * Receives the working copy of the claim written by setLevel.
     */
    @JvmSuppressWildcards
    @Inject
    lateinit var currentClaimTempRepository: ItemHolder2

    @JvmSuppressWildcards
    @Inject
    lateinit var enrolledPlansRepository: ListHolder

    /**
     * Its getMax value is passed to each validity check in getOwner.
     */
    @JvmSuppressWildcards
    @Inject
    lateinit var timeRepository: Range

    @JvmSuppressWildcards
    @Inject
    lateinit var userProfileRepository: Holder6

    @JvmSuppressWildcards
    @Inject
    lateinit var wellnessRepository: WellnessHolder

    /**
     * The cast throws ClassCastException for a claim that is not a WellnessClaimEntity, so callers
     * use this only for WELLNESS claims; wellBenefits is passed as null when the repository holds
     * no wellness data.
     */
    private fun calculateSummary(): CollectionsState? {
        val claim = currentClaimRepository.get() as WellnessClaimEntity
        val planId = claim.planId
        val dto = wellnessRepository.get()
        return ClaimSummaryBuilder.build(planId, dto?.wellBenefits)
    }

    // Valid with an active enrollment, for DC and commuter claims, or for a non-editable wellness plan
    private fun isClaimValid(): Boolean {
        val claim = currentClaimRepository.get()
        val claimType = claim.claimType
        val enrollment = userProfileRepository.get().spendingAccount.healthCare
        // Only a missing or inactive enrollment restricts anything; for example, an inactive
        // enrollment with an HC_PMB claim returns false, while a WELLNESS claim passes only when a
        // summary exists and is not editable.
        if (enrollment == null || !enrollment.isActive) {
            if (claimType != ClaimType.DC_PMB && claimType != ClaimType.DC_PMP && claimType != ClaimType.COMMUTER) {
                if (claimType == ClaimType.WELLNESS) {
                    val summary = calculateSummary() ?: return false
                    if (summary.isEditable) return false
                } else return false
            }
        }
        return true
    }

    // Appends a new selected document, then stores a copy of the claim as the working copy
    override fun setLevel(level: Int) {
        val claim = currentClaimRepository.get()
        val summary = claim.summary
        val items = summary.items
        val item = ClaimDocument()
        item.selected = true
        // `items + item` builds a new list with the new document last, so with two existing items
        // the new one sits at index 2; WellnessUseCaseImpl.setRange and getCoverage use
        // claim.status as an index into this list.
        summary.items = items + item
        claim.status = level
        // The claim is re-read after the append and the status change, so the working copy carries
        // both; summary, provider and details are each replaced by their own clone() results on
        // the copy.
        val workingClaim = currentClaimRepository.get().clone()
        val list = ArrayList<ClaimDocument>()
        for (source in workingClaim.summary.items) list.add(source.clone())
        workingClaim.summary = workingClaim.summary.clone()
        workingClaim.provider = workingClaim.provider.clone()
        workingClaim.details = workingClaim.details.clone()
        currentClaimTempRepository.setItem2(workingClaim)
    }

    /**
     * Resolves the type through ClaimTypeResolver rather than claim.claimType; only HC_PMP and
     * DC_PMP claims get files, and every other type gets an empty list.
     */
    override fun getItems(): List<ClaimDocument> {
        val claim = currentClaimRepository.get()
        return when (ClaimTypeResolver.resolve(claim)) {
            ClaimType.HC_PMP -> appMessagesRepository.get().details.files
            ClaimType.DC_PMP -> appMessagesRepository.get().details.dependentFiles
            else -> emptyList()
        }
    }

    override fun getCategory(): FilesEntity? {
        return currentClaimRepository.get().details
    }

    /**
     * For HC_PMB and DC_PMB claims, returns the first non-null type-specific owner message found
     * for a document whose check yields SubmitFlags containing a covered HsaAccount. A WELLNESS
     * claim gets the wellness message only when its summary is locked, and every other case
     * returns null.
     */
    override fun getOwner(): MessageEntity? {
        val claim = currentClaimRepository.get()
        val claimType = claim.claimType
        if (claimType == ClaimType.HC_PMB || claimType == ClaimType.DC_PMB) {
            for (document in currentClaimRepository.get().summary.items) {
                // isClaimValid and the repository reads are evaluated again for each document.
                when (val flags = SubmitHelper.checkValidity(
                    isClaimValid(),
                    currentClaimRepository.get(),
                    document,
                    userProfileRepository.get().enrolled,
                    userProfileRepository.get().spendingAccount,
                    enrolledPlansRepository.get(),
                    timeRepository.getMax()
                )) {
                    is SubmitFlags -> {
                        for (account in flags.entries.filterIsInstance<HsaAccount>()) {
                            if (account.plan.isCovered) {
                                val message = appMessagesRepository.get().owner
                                // Within this branch the type can only be HC_PMB or DC_PMB, so the
                                // else arm does nothing.
                                when (currentClaimRepository.get().claimType) {
                                    ClaimType.HC_PMB -> if (message.hcPmbMessage != null) {
                                        return message.hcPmbMessage
                                    }
                                    ClaimType.DC_PMB -> if (message.dcPmbMessage != null) {
                                        return message.dcPmbMessage
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        } else if (claimType == ClaimType.WELLNESS) {
            val summary = calculateSummary()
            if (summary != null && summary.isLocked) {
                val message = appMessagesRepository.get().owner
                if (message.wellnessMessage != null) return message.wellnessMessage
            }
        }
        return null
    }

    /**
     * Returns the first line of the certification text chosen for the resolved claim type, or ""
     * when that text or its messages are missing or empty.
     */
    override fun getTitle(): String {
        val texts = appMessagesRepository.get().certificationAuthorizationText
        val claim = currentClaimRepository.get()
        val clazz = ClaimTypeResolver.resolve(claim)
        val message: MessageEntity? = when (clazz) {
            ClaimType.HC_PMP -> when (claim) {
                is HcPmpClaimEntity -> {
                    // A pending HcPmpClaimEntity gets the pending message instead of the normal
                    // HC_PMP certification text.
                    if (claim.pending) texts.hcPmpPendingMessage else texts.pmpHealthCareCertificationText
                }
                else -> texts.pmpHealthCareCertificationText
            }
            ClaimType.DC_PMP -> texts.pmpDepenentCareCertificationText
            ClaimType.HC_PMB -> texts.healthCareCertificationText
            ClaimType.DC_PMB -> texts.dependentCareCertificationText
            ClaimType.COMMUTER -> texts.commuterCertificationText
            ClaimType.WELLNESS -> texts.wellnessCertificationText
            ClaimType.HMR -> texts.holdMyReceiptCertificationText
            // These types have no certification text, so they yield ""; any type not listed
            // throws.
            ClaimType.HCCR, ClaimType.PAY_ME -> {
                null
            }
            else -> throw RuntimeException("Invalid claim type")
        }
        return message?.messages?.firstOrNull() ?: ""
    }

    /**
     * Returns the same details as getCategory, but typed non-null.
     */
    override fun getConfiguration(): FilesEntity = currentClaimRepository.get().details

    // Nothing in the program records an opt-out on the current claim.
    override fun isOptedOut(): Boolean = false

    // Nothing in the program records notices for the claim summary.
    override fun getMessages(): List<com.elrifen.d_entity.bean.HeaderEntity> = emptyList()
}
