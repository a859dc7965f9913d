package usecase

import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.DependentValidationResult
import com.elrifen.d_entity.bean.ImageInfo2
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.Relationship
import com.elrifen.d_entity.bean.RolloverClaim
import com.elrifen.d_entity.bean.SsnValidationResult
import com.elrifen.d_entity.bean.SubmitErrorType
import io.reactivex.rxjava3.core.Completable

/**
 * The patient (dependent) choice of a claim: the submit wizard's select-dependent, add-patient,
 * more-info and SSN screens, and the pick-and-process dependent screens. AppInjector binds it to
 * EnterSelectDependentUseCaseImpl.
 */
interface EnterSelectDependentUseCase {

    // submit wizard: select-dependent screen
    fun submit(claimId: Long, image: ImageInfo2): Completable
    fun loadDependents(claimId: Long): Completable
    fun clearSelection()
    fun saveDependent(dependent: DependentEntity)
    fun selectedDependent(): DependentEntity?
    fun relationships(): List<Relationship>
    fun genders(): List<String>
    fun dependents(): List<DependentEntity>

    // submit wizard: add-patient screen
    val draft: DependentEntity?
    fun getItems(): List<Relationship>
    fun getMessage(): MessageEntity
    fun select(name: String): Completable
    val isValid: Boolean
    fun discard(draft: DependentEntity)
    val errorType: SubmitErrorType?
    fun save(dependent: DependentEntity)

    // submit wizard: more-info and SSN screens
    fun getSelectedDependent(): DependentEntity?
    fun validateSsn(ssn: String): SsnValidationResult

    // pick-and-process dependent screens
    fun updateDependentImage(id: Long, image: ImageInfo2): Completable
    fun isSelected(claim: RolloverClaim): Boolean
    fun isSameDependent(relationshipCode: String, claim: RolloverClaim): Boolean
    fun getErrorMessage(): MessageEntity
    fun isSelectionValid(claim: RolloverClaim): Boolean
    fun reloadDependent(id: Long): Completable
    fun loadDependents(claim: RolloverClaim): List<DependentEntity>
    val relationships: List<Relationship>
    fun verifyDependent(dependentNumber: String, owner: DependentEntity?): Boolean
    val messageEntity: MessageEntity
    fun validate(dependent: DependentEntity, owner: DependentEntity?): DependentValidationResult
    fun deleteImage(title: String): Completable
}
