package com.elrifen.d_entity.bean

import java.io.Serializable

/**
 * Header with a title and a message.
 */
data class HeaderEntity(
    var title: String,
    val message: String
) : Serializable, Cloneable {

    // Return HeaderEntity type instead of Object (default)
    public override fun clone(): HeaderEntity {
        // Object.clone copies fields shallowly; the cast cannot fail because this class implements
        // Cloneable.
        return super.clone() as HeaderEntity
    }
}
