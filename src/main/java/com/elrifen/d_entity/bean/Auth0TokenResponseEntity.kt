/*
 * Carries the token fields with a lifetime, an MFA type, and a nullable id and email.
 */
package com.elrifen.d_entity.bean

data class Auth0TokenResponseEntity(
    val accessToken: String,
    val idToken: String,
    val scope: String,
    val expiresIn: Long,
    val tokenType: String,
    val id: String?,
    val mfa: MfaType,
    val email: String?
)
