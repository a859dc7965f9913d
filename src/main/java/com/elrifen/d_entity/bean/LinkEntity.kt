package com.elrifen.d_entity.bean

/**
 * A named link; both fields start empty.
 */
class LinkEntity(
    val name: String = "",
    val url: String = ""
)
