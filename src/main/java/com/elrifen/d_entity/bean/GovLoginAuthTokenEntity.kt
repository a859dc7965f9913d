/*
 * Carries a login token response: absent strings default to empty, expiresIn to -1, decodedIdToken
 * to null.
 */
package com.elrifen.d_entity.bean

data class GovLoginAuthTokenEntity(
    val accessToken: String = "",
    val tokenType: String = "",
    val expiresIn: Long = -1,
    val idToken: String = "",
    val decodedIdToken: DecodedIdTokenEntity? = null

)
