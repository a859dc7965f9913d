/*
 * Builds a WellnessEntity from a WellnessWrapperDTO in one pass. Each benefit in the benefits
 * wrapper becomes a CollectionsState carrying its dependent types, attestation statements, expense
 * types and receipt requirement names, and each dependent becomes a PersonRelationshipEntity.
 * mapInput casts the input and delegates to mapWellness. If an instance of the imported Exception
 * type is thrown in either method, the method returns null, so callers receive either the whole
 * entity or nothing.
 */
package app.mapping

import app.dto.WellnessWrapperDTO
import com.elrifen.d_entity.bean.AttestationStatementEntity
import com.elrifen.d_entity.bean.CollectionsState
import com.elrifen.d_entity.bean.PersonRelationshipEntity
import com.elrifen.d_entity.bean.WellnessDependentTypeEntity
import com.elrifen.d_entity.bean.WellnessEntity
import com.elrifen.d_entity.bean.WellnessExpenseTypeEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.WellnessBenefitsToEntityResultMapper.Exception

/**
 * Flattens a WellnessWrapperDTO into a WellnessEntity holding benefit states and dependents.
 */
class WellnessBenefitsMapper : BaseResultMapper() {
    override fun mapInput(input: Any?): Any? {
        return try {
            mapWellness(input as WellnessWrapperDTO)
        } catch (e: Exception) {
            null
        }
    }
    @Throws(Exception::class)
    protected fun mapWellness(inData: WellnessWrapperDTO): WellnessEntity? {
        return try {
            WellnessEntity().also {
                // Yes/no strings become booleans by a case-insensitive comparison with "yes"; any
                // other value, null included, gives false.
                it.isShowRelationshipTypeEntryField = "yes".equals(inData.wellness.showRelationshipTypeEntryField, ignoreCase = true)
                inData.wellness.benefitsWrapper.items.forEach {
                        box ->
                    (it.wellBenefits as MutableList<CollectionsState>).add(CollectionsState().also {
                        it.benefitId = box.id
                        // The flag names differ from their sources: receiptRequired sets
                        // isVisible, isAttestationPlan sets isEditable, and
                        // hasCustomPaymentCalendar sets isLocked.
                        it.isVisible = "yes".equals(box.receiptRequired, ignoreCase = true)
                        it.isEditable = "yes".equals(box.isAttestationPlan, ignoreCase = true)
                        it.isLocked = "yes".equals(box.hasCustomPaymentCalendar, ignoreCase = true)

                        // The nested lists keep DTO order and map by kind: dependent types go to
                        // alerts, attestation statements to notices, expense types to warnings,
                        // and receipt requirement names to messages.
                        box.dependentTypesWrapper.wellnessDependentTypes.forEach { x ->

                            it.alerts.add(WellnessDependentTypeEntity(
                                code = x.code,
                                name = x.name,
                                eligibleDependentCode = x.eligibleDependentCode
                            ))
                        }
                        box.attestationStatementWrapper.attestationStatements.forEach { y ->

                            it.notices.add(AttestationStatementEntity(
                                id = y.id,
                                planExpenseTypeId = y.planExpenseTypeId,
                                expenseDescription = y.expenseDescription,
                                attestationText = y.attestationText
                            ))
                        }
                        // Each expense id passes through toLong() before it is stored in the
                        // entity.
                        box.expenseTypesWrapper.items.forEach { z ->

                            it.warnings.add(WellnessExpenseTypeEntity(
                                expenseName = z.name,
                                id = z.id.toLong(),
                                eligibleExpenseCode = z.eligibleExpenseCode
                            ))
                        }
                        box.receiptRequirementsWrapper.receiptRequirements.forEach { w ->

                            it.messages.add(w.name)
                        }
                    })
                }

                // Dependents are appended in DTO order. A null middle name or profile picture id
                // becomes an empty string; the other fields copy unchanged.
                inData.wellness.dependentsWrapper.items.forEach {
                        dwell ->

                    it.wellDependents += (PersonRelationshipEntity(
                        id = dwell.id,
                        name = dwell.name,
                        firstName = dwell.firstName,
                        middleName = dwell.middleName ?: "",
                        lastName = dwell.lastName,
                        relationshipCode = dwell.relationshipCode,
                        profilePictureId = dwell.encodedProfilePictureImageID ?: ""
                    ))
                }
            }
        } catch (e: Exception) {
            null
        }
    }




}
