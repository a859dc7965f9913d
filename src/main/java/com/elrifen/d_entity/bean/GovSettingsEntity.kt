/*
 * Immutable group of endpoint and URL strings plus a client id, all non-null.
 */
package com.elrifen.d_entity.bean

data class GovSettingsEntity (
    val authorizeEndpoint: String,
    val clientId: String,
    val redirectUri: String,
    val editAccountUrl: String,
    val logoutUrl: String,
    val signInUrl: String
)
