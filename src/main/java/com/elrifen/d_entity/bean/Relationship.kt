/*
 * Links a dependent to a subscriber, whose id may be null.
 */
package com.elrifen.d_entity.bean

class Relationship(
    val dependentId: Long = 0,
    val subscriberId: Long? = null,
    val dependentName: String?,
    val relationshipCode: String,
    val relationshipDisplayText: String
)
