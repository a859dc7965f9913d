/*
 * Holds a title, message and url as read-only values, with no behavior of its own.
 */
package com.elrifen.d_entity.bean

class AlertMessageEntity(
        val title: String,
        val message: String,
        val url: String
)
