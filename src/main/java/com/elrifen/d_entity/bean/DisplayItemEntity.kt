/*
 * Holds a single row: a title, an optional subtitle, a value and a highlight flag.
 */
package com.elrifen.d_entity.bean

class DisplayItemEntity(
    val title: String,
    val subtitle: String?,
    val value: String,
    val highlighted: Boolean
)
