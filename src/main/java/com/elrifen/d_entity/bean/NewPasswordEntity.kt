/*
 * Immutable value holding a username with its old, new and confirmation passwords.
 */
package com.elrifen.d_entity.bean

data class NewPasswordEntity(
    val username: String,
    val oldPassword: String,
    val newPassword: String,
    val confirmPassword: String
)
