package com.elrifen.d_entity.bean

/**
 * All values are non-null; equality compares every field. The help and sign-up pages are
 * empty when none is stored.
 */
data class GovSettingsEntity (
    val authorizeEndpoint: String,
    val clientId: String,
    val redirectUri: String,
    val editAccountUrl: String,
    val logoutUrl: String,
    val signInUrl: String,
    val helpUrl: String = "",
    val signUpUrl: String = ""
)
