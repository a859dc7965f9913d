/*
 * Builds a legacy Dependent from a DependentEntity by assigning each field straight from one
 * entity field, with no conversion or checks; @JvmStatic lets Java callers call toLegacy directly
 * on DependentTranslator.
 */
package app.storage

import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.ezreceipts.bean.xml.userall.Dependent

class DependentTranslator {
    companion object {
        @JvmStatic
        fun toLegacy(dependentEntity: DependentEntity): Dependent {
            // Each call returns a new Dependent, and any field not assigned here keeps that
            // Dependent's default.
            return Dependent().apply {
                dob = dependentEntity.birthDate
                isExplicitlyNamedDependent  = dependentEntity.verified
                firstName = dependentEntity.firstName
                id = dependentEntity.id
                lastName = dependentEntity.lastName
                middleName = dependentEntity.middleName
                profilePictureId = dependentEntity.profilePictureId
                relationshipCode = dependentEntity.relationshipCode
                relationshipCodeDisplayText = dependentEntity.relationshipCodeDisplayText
                setHasValidDob(dependentEntity.enabled)
                setHasValidSsn(dependentEntity.terminated)
            }
        }
    }
}
