package com.elrifen.c_business.dependent

import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.DependentValidationResult
import com.elrifen.d_entity.bean.ImageInfo2
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.Relationship
import com.elrifen.d_entity.bean.RolloverClaim
import com.elrifen.d_entity.bean.SsnValidationResult
import com.elrifen.d_entity.bean.SubmitErrorType
import io.reactivex.rxjava3.core.Completable
import server.Holder6
import server.Ledger
import server.PreferenceHolder
import server.RecordHolder
import usecase.EnterSelectDependentUseCase
import javax.inject.Inject

/**
 * The patient of a claim. The dependents and their relationship types come with the user profile;
 * the chosen patient is the dependent of the current claim's selected item; dependent images are
 * kept by the dependent image repository. The add-patient screen's draft and its last refusal
 * live here while the screen uses this instance.
 */
class EnterSelectDependentUseCaseImpl @Inject constructor() : EnterSelectDependentUseCase {

    @Inject
    lateinit var userProfileRepository: Holder6

    @Inject
    lateinit var currentClaimRepository: PreferenceHolder

    @Inject
    lateinit var appMessagesRepository: RecordHolder

    @Inject
    lateinit var dependentImageRepository: Ledger

    override var draft: DependentEntity? = null
        private set

    override var errorType: SubmitErrorType? = null
        private set

    private val profileDependents: List<DependentEntity>
        get() = userProfileRepository.get()?.spendingAccount?.dependents ?: emptyList()

    /** The item of the current claim that the wizard is on (its status is the item's index). */
    private val selectedItem: ClaimDocument?
        get() {
            val claim = currentClaimRepository.get() ?: return null
            return claim.summary.items.getOrNull(claim.status)
        }

    override fun submit(claimId: Long, image: ImageInfo2): Completable =
        dependentImageRepository.putEntry(claimId, image)

    /** The dependents come with the user profile, which the login has loaded already. */
    override fun loadDependents(claimId: Long): Completable = Completable.complete()

    override fun clearSelection() {
        selectedItem?.dependent = null
    }

    override fun saveDependent(dependent: DependentEntity) {
        val claim = currentClaimRepository.get() ?: return
        claim.summary.items.getOrNull(claim.status)?.dependent = dependent
        currentClaimRepository.setPreference(claim)
    }

    override fun selectedDependent(): DependentEntity? = selectedItem?.dependent

    /** Health care's relationship types, or dependent care's when there is no health care. */
    override fun relationships(): List<Relationship> {
        val account = userProfileRepository.get()?.spendingAccount ?: return emptyList()
        return account.healthCare?.dependentTypes ?: account.dependentCare?.dependentTypes ?: emptyList()
    }

    /** The profile keeps no list of genders to offer. */
    override fun genders(): List<String> = emptyList()

    /** A copy, as an ArrayList, so that the caller can mark entries without touching the profile. */
    override fun dependents(): List<DependentEntity> = ArrayList(profileDependents)

    override fun getItems(): List<Relationship> = relationships()

    /** The profile's message for a patient that cannot be claimed for; empty when there is none. */
    override fun getMessage(): MessageEntity =
        appMessagesRepository.get()?.claimValidationErrorMessages?.hcPatientNotEligible ?: MessageEntity()

    /** Makes the profile's dependent whose full name is [name] the claim's patient. */
    override fun select(name: String): Completable = Completable.fromAction {
        profileDependents.firstOrNull { fullName(it) == name }?.let { saveDependent(it) }
    }

    override val isValid: Boolean
        get() = draft?.let { validate(it, null) } == DependentValidationResult.VALID

    override fun discard(draft: DependentEntity) {
        if (this.draft === draft) this.draft = null
        errorType = null
    }

    /** Keeps the form's dependent as the draft and records why it would be refused, if it would. */
    override fun save(dependent: DependentEntity) {
        draft = dependent
        errorType = when (validate(dependent, null)) {
            DependentValidationResult.DUPLICATE_DEPENDENT -> SubmitErrorType.DUPLICATE_DEPENDENT
            DependentValidationResult.INVALID_INFORMATION -> SubmitErrorType.INVALID_INFORMATION
            DependentValidationResult.DEPENDENT_NOT_VALID -> SubmitErrorType.DEPENDENT_NOT_VALID
            DependentValidationResult.VALID -> null
        }
    }

    override fun getSelectedDependent(): DependentEntity? = selectedDependent()

    /** Nine digits make a valid SSN; another length, or other characters, do not. */
    override fun validateSsn(ssn: String): SsnValidationResult = when {
        ssn.length != SSN_LENGTH -> SsnValidationResult.SSN_INCORRECT_SIZE
        !ssn.all { it.isDigit() } -> SsnValidationResult.SSN_INVALID
        else -> SsnValidationResult.SSN_VALID
    }

    override fun updateDependentImage(id: Long, image: ImageInfo2): Completable =
        dependentImageRepository.putEntry(id, image)

    /** The claim's dependent (its activity) is the one chosen for it. */
    override fun isSelected(claim: RolloverClaim): Boolean = claim.activity.selected

    override fun isSameDependent(relationshipCode: String, claim: RolloverClaim): Boolean =
        claim.activity.relationshipCode.equals(relationshipCode, ignoreCase = true)

    override fun getErrorMessage(): MessageEntity = getMessage()

    /** The claim's dependent must be one of the profile's dependents. */
    override fun isSelectionValid(claim: RolloverClaim): Boolean =
        profileDependents.any { it.id == claim.activity.id }

    /** Reads the dependent's image again from the image repository. */
    override fun reloadDependent(id: Long): Completable = Completable.fromAction {
        profileDependents.firstOrNull { it.id == id }?.address = dependentImageRepository.findEntry2(id)
    }

    override fun loadDependents(claim: RolloverClaim): List<DependentEntity> = profileDependents

    override val relationships: List<Relationship>
        get() = relationships()

    /** The number must be the account owner's or one of the profile's dependents'. */
    override fun verifyDependent(dependentNumber: String, owner: DependentEntity?): Boolean =
        owner?.dependentNumber == dependentNumber || profileDependents.any { it.dependentNumber == dependentNumber }

    override val messageEntity: MessageEntity
        get() = getMessage()

    /**
     * Names, birth date and relationship are required; the same person twice (names and
     * relationship) is a duplicate; a relationship that the plan does not list, or the owner
     * again, is not a valid dependent.
     */
    override fun validate(dependent: DependentEntity, owner: DependentEntity?): DependentValidationResult {
        if (dependent.firstName.isBlank() || dependent.lastName.isBlank() ||
            dependent.birthDate == null || dependent.relationshipCode.isBlank()
        ) return DependentValidationResult.INVALID_INFORMATION
        val duplicate = profileDependents.any {
            it.id != dependent.id &&
                it.firstName.equals(dependent.firstName, ignoreCase = true) &&
                it.lastName.equals(dependent.lastName, ignoreCase = true) &&
                it.relationshipCode == dependent.relationshipCode
        }
        if (duplicate) return DependentValidationResult.DUPLICATE_DEPENDENT
        val listed = relationships().any { it.relationshipCode == dependent.relationshipCode }
        if (!listed || (owner != null && owner.id == dependent.id)) return DependentValidationResult.DEPENDENT_NOT_VALID
        return DependentValidationResult.VALID
    }

    override fun deleteImage(title: String): Completable = dependentImageRepository.deleteEntry(title)

    private fun fullName(dependent: DependentEntity): String = "${dependent.firstName} ${dependent.lastName}"

    companion object {
        private const val SSN_LENGTH = 9
    }
}
