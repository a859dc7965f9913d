package com.elrifen.d_entity.bean

/**
 * A named link; both fields start empty.
 */
class LinkEntity(
    val resourceName: String = "",
    val url: String = ""
)
