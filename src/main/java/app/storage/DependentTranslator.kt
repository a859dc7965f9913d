/*
 * Copies a DependentEntity into a new legacy Dependent field by field; the entity is only read and
 * each call returns a fresh object.
 */
package app.storage

import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.ezreceipts.bean.xml.userall.Dependent

class DependentTranslator {
    companion object {
        @JvmStatic
        fun toLegacy(dependentEntity: DependentEntity): Dependent {
            return Dependent().apply {
                displayName = dependentEntity.birthDate
                isExplicitlyNamedDependent  = dependentEntity.isVerified
                // Names, id, picture id and relationship fields pass through under the same names
                // with no conversion.
                firstName = dependentEntity.firstName
                id = dependentEntity.id
                lastName = dependentEntity.lastName
                middleName = dependentEntity.middleName
                profilePictureId = dependentEntity.profilePictureId
                relationshipCode = dependentEntity.relationshipCode
                relationshipCodeDisplayText = dependentEntity.relationshipCodeDisplayText
                isHasValidDob = dependentEntity.isEnabled
                isHasValidSsn = dependentEntity.isTerminated
            }
        }
    }
}
