/*
 * Maps relationship data onto DependentEntity, reordering the arguments so that profilePictureId
 * comes before relationshipCode in the superclass call.
 */
package com.elrifen.d_entity.bean

class PersonRelationshipEntity(
    id: Long,
    name: String,
    firstName: String,
    middleName: String,
    lastName: String,
    relationshipCode: String,
    profilePictureId: String
) : DependentEntity(id, firstName, middleName, lastName, profilePictureId, relationshipCode) {
    private val displayName: String = name
}
