package com.elrifen.d_entity.bean

/**
 * The username and password of the user signing in, kept while the login runs.
 */
data class ItemValue(
    val username: String,
    val password: String
)
