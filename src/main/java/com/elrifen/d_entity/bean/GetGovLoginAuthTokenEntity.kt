/*
 * Immutable inputs for an auth token request: code, verifier, nonce and grant type.
 */
package com.elrifen.d_entity.bean

data class GetGovLoginAuthTokenEntity(
    val code: String,
    val codeVerifier: String,
    val nonce: String,
    val grantType: String
)
