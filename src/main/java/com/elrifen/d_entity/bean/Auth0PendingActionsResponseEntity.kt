/*
 * Holds two lists of strings, one required and one optional.
 */
package com.elrifen.d_entity.bean

data class Auth0PendingActionsResponseEntity(
    val requireEntity: List<String>,
    val optionalEntity: List<String>
)
