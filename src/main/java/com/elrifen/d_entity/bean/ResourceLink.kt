/*
 * Immutable pairing of a resource name with its href string.
 */
package com.elrifen.d_entity.bean

class ResourceLink(

    val resourceName: String,
    val href: String
)
