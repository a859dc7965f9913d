/*
 * Turns a WellnessWrapperDTO into a WellnessEntity by reading its nested wellness section. Yes/no
 * strings become booleans. Each benefit item becomes one CollectionsState, whose four child lists
 * are filled from the item's wrappers, and each dependent becomes a PersonRelationshipEntity, all
 * in source order. Both mapInput and mapWellness turn the imported Exception type into a null
 * result.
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
                // The comparison ignores case and tolerates null: "YES" or "Yes" gives true, while
                // null, "no" or any other text gives false. The same rule is used for each flag
                // below.
                it.showRelationshipTypeEntryField = "yes".equals(inData.wellness.showRelationshipTypeEntryField, ignoreCase = true)
                inData.wellness.benefits.items.forEach {
                        box ->
                    it.wellBenefits.add(CollectionsState().also {
                        // Here it refers to the new CollectionsState and shadows the outer
                        // WellnessEntity, so the assignments below set fields on this benefit's
                        // state.
                        it.id = box.id
                        // visible follows receiptRequired, editable follows isAttestationPlan and
                        // locked follows hasCustomPaymentCalendar.
                        it.visible = "yes".equals(box.receiptRequired, ignoreCase = true)
                        it.editable = "yes".equals(box.isAttestationPlan, ignoreCase = true)
                        it.locked = "yes".equals(box.hasCustomPaymentCalendar, ignoreCase = true)

                        // Dependent types fill alerts, attestation statements fill notices and
                        // expense types fill warnings, with one entity per item.
                        box.dependentTypesWrapper.items.forEach { x ->

                            it.alerts.add(WellnessDependentTypeEntity(
                                code = x.code,
                                name = x.name,
                                eligible = x.eligibleDependentCode
                            ))
                        }
                        box.attestationStatementWrapper.items.forEach { y ->

                            it.notices.add(AttestationStatementEntity(
                                expenseType = y.id,
                                value = y.planExpenseTypeId,
                                s = y.expenseDescription,
                                value2 = y.attestationText
                            ))
                        }
                        box.expenseTypesWrapper.items.forEach { z ->

                            it.warnings.add(WellnessExpenseTypeEntity(
                                requirement = z.name,
                                id = z.id.toLong(),
                                value = z.eligibleExpenseCode
                            ))
                        }
                        // Only the name of each receipt requirement is kept, as a plain entry in
                        // messages.
                        box.receiptRequirementsWrapper.items.forEach { w ->

                            it.messages.add(w.name)
                        }
                    })
                }

                // A null middleName or encodedProfilePictureImageID becomes an empty string. The
                // other dependent fields are copied unchanged.
                inData.wellness.dependents.items.forEach {
                        dwell ->

                    it.wellDependents.add(PersonRelationshipEntity(
                        id = dwell.id,
                        name = dwell.name,
                        firstName = dwell.firstName,
                        middleName = dwell.middleName ?: "",
                        lastName = dwell.lastName,
                        relationshipType = dwell.relationshipCode,
                        payload = dwell.encodedProfilePictureImageID ?: ""
                    ))
                }
            }
        } catch (e: Exception) {
            null
        }
    }




}
