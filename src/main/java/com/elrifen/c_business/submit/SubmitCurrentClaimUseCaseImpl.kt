/*
 * Holds the submit wizard's claim, which lives in two repositories. Every read and write goes
 * through currentClaim(), which returns the working copy from currentClaimTempRepository when one
 * exists and otherwise the stored claim. Per-item getters and setters act on the document that the
 * claim's status indexes, and do nothing when the claim or that index is missing. save() moves the
 * working copy into the stored claim and then clears it, while resetState() and clear() only drop
 * it. The required and approved flags are kept on this instance alone.
 */
package com.elrifen.c_business.submit

import com.elrifen.d_entity.bean.BaseClaimEntity
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.ClaimFlowType
import com.elrifen.d_entity.bean.ClaimType2
import com.elrifen.d_entity.bean.CommuterBenefitData
import com.elrifen.d_entity.bean.ExpenseValidationEntity
import com.elrifen.d_entity.bean.HcPmbClaimEntity
import com.elrifen.d_entity.bean.PayMeClaimEntity
import com.elrifen.d_entity.bean.PayMeSummaryEntity
import com.elrifen.d_entity.bean.PfaSettingsEntity
import com.elrifen.d_entity.bean.SaveClaimOutcome
import com.elrifen.d_entity.bean.WWDate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import server.Assignment
import server.ItemHolder2
import server.PreferenceHolder
import usecase.SubmitCurrentClaimUseCase
import javax.inject.Inject

/**
 * The claim that the submit wizard builds, read and changed by each step, and carried to the
 * current-claim repository that submits it. While a claim is edited from the summary, the steps
 * work on the working copy (currentClaimTempRepository) until it is saved back or dropped.
 */
class SubmitCurrentClaimUseCaseImpl @Inject constructor() : SubmitCurrentClaimUseCase {

    @Inject
    lateinit var currentClaimRepository: PreferenceHolder

    @Inject
    lateinit var currentClaimTempRepository: ItemHolder2

    @Inject
    lateinit var claimsAiRepository: Assignment

    /**
     * Set by validate() to whether the claim lacks items, set directly by setRequired, and reset
     * by clearErrors.
     */
    private var required = false
    private var approved = false

    // The item that the steps edit: the claim's status is its index in summary.items.
    private fun currentItem(): ClaimDocument? {
        val claim = currentClaim() ?: return null
        // getOrNull gives null for an index out of range: status -1 (see isLocked), or status 3
        // when there are three items.
        return claim.summary.items.getOrNull(claim.status)
    }

    /**
     * The non-null assertion throws a NullPointerException when neither repository holds a claim,
     * so submit() and getProfile() need an open claim (see isOpen).
     */
    override val claim: ClaimEntity
        get() = currentClaim()!!

    /**
     * The working copy wins, so while an edit is in progress every reader here sees it instead of
     * the stored claim.
     */
    override fun currentClaim(): ClaimEntity? = currentClaimTempRepository.get() ?: currentClaimRepository.get()

    @Suppress("UNCHECKED_CAST")
    override val observable: Single<SaveClaimOutcome>
        get() {
            // Reads the stored claim, not the working copy, so an unsaved edit is not part of this
            // stream; the stream is cast, its first emission is taken (an empty completion becomes
            // an error), and a success goes to SubmitResultHandler together with this claim.
            val claim = currentClaimRepository.get()
            return (currentClaimRepository.wrapPreference(claim) as Observable<SaveClaimOutcome>)
                .firstOrError()
                .doOnSuccess(SubmitResultHandler(claim, this))
        }

    /**
     * Same test as isArchived: the claim's details have filesSelected set to true.
     */
    override val isResubmission: Boolean
        get() = currentClaim()?.details?.filesSelected == true

    /**
     * Only an HcPmbClaimEntity has a submission method; any other claim type gives null, and
     * isAiFlow gives false.
     */
    override val method: ClaimFlowType?
        get() = (currentClaim() as? HcPmbClaimEntity)?.submissionMethod

    override val payout: PayMeSummaryEntity?
        get() = null

    override fun validate(note: String): Boolean = note.isBlank()

    override fun removeReceipt(position: Int): Boolean {
        // With no claim, details or file list, it reports true, meaning that no receipts remain.
        val files = currentClaim()?.details?.files ?: return true
        // An index out of range is ignored. Example: with two files, removing 0 leaves one, so the
        // result is false.
        if (position in files.indices) files.removeAt(position)
        return files.isEmpty()
    }

    override fun removeAt(position: Int) {
        val claim = currentClaim() ?: return
        // Works on a copy of the items and assigns it back, then pulls status back into range.
        // Example: with three items and status 2, removing index 0 leaves two items, so status
        // becomes max(1, 0) = 1. Removing the only item sets status to 0, which then has no
        // current item.
        val items = claim.summary.items.toMutableList()
        if (position !in items.indices) return
        items.removeAt(position)
        claim.summary.items = items
        if (claim.status >= items.size) claim.status = maxOf(items.size - 1, 0)
    }

    override fun isAiFlow(): Boolean =
        (currentClaim() as? HcPmbClaimEntity)?.submissionMethod == ClaimFlowType.EXPEDITED_FLOW

    override fun selectedExpenseTypeId(): Long {
        val claim = currentClaim()
        // A PayMeClaimEntity answers with its own selected id; any other claim uses the current
        // item's expense type, or -1 when it has no item or type.
        if (claim is PayMeClaimEntity) return claim.getSelectedId()
        return currentItem()?.expenseTypeDefinition?.id ?: -1L
    }

    override fun hasExpenseTypeMessage(): Boolean = !currentItem()?.pfaMessage.isNullOrEmpty()

    override fun expenseTypeMessage(expenseTypeId: Long): ExpenseValidationEntity = findRecord(expenseTypeId)

    override fun dependentSettings(): Any? = currentItem()?.dependent

    // --- the form (WellnessForm) ---

    override fun resetAll() {
        // Clears the working copy and the stored claim, so currentClaim() returns null afterwards.
        currentClaimTempRepository.reset()
        currentClaimRepository.reset()
    }

    override fun submit() {
        // Stores whatever currentClaim() returns, which is the working copy when one exists; the
        // working copy itself stays in place.
        currentClaimRepository.setPreference(claim)
    }

    override fun setNote(note: String?) {
        currentClaim()?.note = note ?: ""
    }

    override fun getAssessment(): PfaSettingsEntity? {
        val item = currentItem() ?: return null
        return PfaSettingsEntity(item.pfaId, item.pfaMessage, item.pfaSetting)
    }

    override fun setAssessment(settings: PfaSettingsEntity?) {
        val item = currentItem() ?: return
        // A null settings object clears all three fields, and pfaId becomes -1.
        item.pfaId = settings?.enrollmentId ?: -1
        item.pfaMessage = settings?.enrollmentPlanName
        item.pfaSetting = settings?.pfaSettings
    }

    /**
     * Same test as isDirty and isEditable: true while a working copy exists.
     */
    override fun isComplete(): Boolean = currentClaimTempRepository.get() != null

    override fun addEntry(label: String?, date: WWDate?, text: String?, items: MutableList<Any?>?) {
        val claim = currentClaim() ?: return
        claim.provider.name = label ?: ""
        // The date goes to the item that status indexes before the items can be replaced below, so
        // it lands on the old list.
        currentItem()?.serviceDate = date
        claim.note = text ?: ""
        // Only ClaimDocument elements are kept, and the claim's items are replaced only when at
        // least one remains.
        items?.filterIsInstance<ClaimDocument>()?.takeIf { it.isNotEmpty() }?.let { claim.summary.items = it }
    }

    /**
     * True when there is no working copy but a stored claim exists.
     */
    override fun isSaved(): Boolean = currentClaimTempRepository.get() == null && currentClaimRepository.get() != null

    override fun setTitle(title: String?) {
        currentItem()?.description = title
    }

    override fun isReady(): Boolean = isValid()

    /**
     * Status -1 also leaves no current item, so the per-item setters do nothing on such a claim.
     */
    override fun isLocked(): Boolean = currentClaim()?.status == -1

    override fun setCount(count: Int) {
        // No range check: status then picks the current item, and an index outside the items
        // leaves none.
        currentClaim()?.status = count
    }

    override fun hasErrors(): Boolean = !isValid()

    override fun isDirty(): Boolean = currentClaimTempRepository.get() != null

    /**
     * No claim, or a claim without items, is invalid; hasErrors, isReady and validate() all derive
     * from this test.
     */
    override fun isValid(): Boolean = currentClaim()?.summary?.items?.isNotEmpty() == true

    override fun reload() {
        // Writes the stored claim back to its repository as it is, and ignores the working copy.
        currentClaimRepository.get()?.let { currentClaimRepository.setPreference(it) }
    }

    override fun getCode(): String? = currentClaim()?.claimType?.name

    /**
     * Unlike observable, this wraps claim, which is the working copy when one exists, and attaches
     * no result handler.
     */
    override fun getProfile(): Observable<*> = currentClaimRepository.wrapPreference(claim)

    override fun getStatus(): CommuterBenefitData.CommuterAccount.Status? = null

    /**
     * Example: items of 12.5 and 7.5 give 20.0; with no claim the total is 0.0.
     */
    override fun getTotal(): Double = currentClaim()?.summary?.items?.sumOf { it.amount } ?: 0.0

    override fun isFlagged(): Boolean = currentItem()?.pending == true

    /**
     * Whether value is a valid item index. Example: with three items, 2 is allowed and 3 is not;
     * with no claim, nothing is allowed.
     */
    override fun isAllowed(value: Int): Boolean = value in (currentClaim()?.summary?.items?.indices ?: IntRange.EMPTY)

    override fun setDate(date: WWDate?) {
        (currentClaim() as? BaseClaimEntity)?.startDate = date
    }

    override fun getCategory(): PayMeSummaryEntity? = payout

    override fun getName(): String? = currentClaim()?.provider?.name

    override fun getOwner(): ClaimEntity? = currentClaim()

    override fun getStartDate(): WWDate? = (currentClaim() as? BaseClaimEntity)?.startDate

    override fun isPending(): Boolean = currentItem()?.pending == true

    /** Keeps the working copy as the claim. */
    override fun save() {
        // With no working copy there is nothing to keep. The copy is stored before the temp
        // repository is reset, so the edit is never held by neither repository.
        val edited = currentClaimTempRepository.get() ?: return
        currentClaimRepository.setPreference(edited)
        currentClaimTempRepository.reset()
    }

    override fun isOpen(): Boolean = currentClaim() != null

    override fun isEditable(): Boolean = currentClaimTempRepository.get() != null

    override fun setName(name: String?) {
        currentClaim()?.provider?.name = name ?: ""
    }

    override fun setEnabled(enabled: Boolean) {
        currentItem()?.selected = enabled
    }

    override fun getEndDate(): WWDate? = (currentClaim() as? BaseClaimEntity)?.endDate

    /**
     * -1 when there is no current item.
     */
    override fun getId(): Long = currentItem()?.id ?: -1L

    override fun clearErrors() {
        required = false
    }

    override fun setEndDate(date: WWDate?) {
        (currentClaim() as? BaseClaimEntity)?.endDate = date
    }

    override fun isRequired(): Boolean = required

    override fun setRequired(required: Boolean) {
        this.required = required
    }

    /**
     * Returns a new list, so adding or removing elements here leaves the claim's items alone;
     * addEntry replaces them instead.
     */
    override fun getItems(): MutableList<Any?> = currentClaim()?.summary?.items?.toMutableList<Any?>() ?: mutableListOf()

    override fun getLastUpdated(): WWDate? = currentItem()?.serviceDate

    override fun getDescription(): String? = currentClaim()?.description

    override fun findRecord(id: Long): ExpenseValidationEntity {
        val item = currentItem()
        // The expense name is filled in only when the current item's expense type has this id, and
        // is empty otherwise.
        val definition = item?.expenseTypeDefinition?.takeIf { it.id == id }
        // The third value is true unless iHraCertifiedClaim is exactly false, so a null flag
        // counts as certified.
        return ExpenseValidationEntity(definition?.expenseName ?: "", item?.pfaMessage ?: "", item?.iHraCertifiedClaim != false)
    }

    override fun getCreatedDate(): WWDate? = getStartDate()

    override fun isArchived(): Boolean = currentClaim()?.details?.filesSelected == true

    override fun isVisible(): Boolean = currentClaim() != null

    /**
     * True whenever no claim is stored, which also holds after resetAll().
     */
    override fun isSubmitted(): Boolean = currentClaimRepository.get() == null

    override fun getReference(): String? = (currentClaim() as? HcPmbClaimEntity)?.referenceNumber

    /** Drops the working copy, so the steps see the stored claim again. */
    override fun resetState() {
        currentClaimTempRepository.reset()
    }

    override fun getDeadline(): WWDate? = getEndDate()

    override fun getPolicy(): ClaimType2? = currentClaim()?.claimType

    override fun validate() {
        // Becomes true when there is no claim or the claim has no items.
        required = !isValid()
    }

    override fun setComment(comment: String?) {
        currentClaim()?.note = comment ?: ""
    }

    override fun getCount(): Int = currentClaim()?.summary?.items?.size ?: 0

    override fun isExpired(): Boolean = false

    /**
     * True when there is no working copy and the stored claim has at least one file.
     */
    override fun isDraft(): Boolean = currentClaimTempRepository.get() == null && currentClaimRepository.get()?.details?.files?.isNotEmpty() == true

    override fun getAttachments(): MutableList<Any?> = currentClaim()?.details?.files ?: mutableListOf()

    override fun setApproved(approved: Boolean) {
        this.approved = approved
        // Besides the local flag, marks the current item's override; without a current item, only
        // the local flag changes.
        currentItem()?.override = approved
    }

    override fun clear() {
        currentClaimTempRepository.reset()
    }

    /**
     * A sequence number of -1 marks a new claim.
     */
    override fun isNew(): Boolean = currentClaim()?.sequenceNumber == -1

    override fun isDeleted(): Boolean = currentClaim() == null

    override fun setAmount(amount: Double, flag: Boolean?) {
        val item = currentItem() ?: return
        item.amount = amount
        // A null flag is stored as it is, and findRecord reads it as certified.
        item.iHraCertifiedClaim = flag
    }

    /**
     * A case-sensitive substring search in the note; a null tag gives false.
     */
    override fun hasTag(tag: String?): Boolean = tag != null && currentClaim()?.note?.contains(tag) == true
}
