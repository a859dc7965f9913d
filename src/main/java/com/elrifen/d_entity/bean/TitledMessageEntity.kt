/*
 * Immutable title and message; as a plain class, instances compare by reference.
 */
package com.elrifen.d_entity.bean

class TitledMessageEntity(val title: String, val message: String)
