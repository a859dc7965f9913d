/*
 * A data class whose default lists are new per instance, exposed only as read-only Lists.
 */
package com.elrifen.d_entity.bean

data class WellnessEntity(
        var isShowRelationshipTypeEntryField: Boolean = true,
        val wellBenefits: List<CollectionsState> = mutableListOf(),
        var wellDependents: List<PersonRelationshipEntity> = mutableListOf()
)
