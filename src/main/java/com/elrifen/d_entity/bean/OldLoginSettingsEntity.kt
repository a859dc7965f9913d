/*
 * Mutable login settings, defaulting to biometrics off and empty PIN and credentials.
 */
package com.elrifen.d_entity.bean

data class OldLoginSettingsEntity(
    var isBiometricsEnabled: Boolean = false,
    var pin: String = "",
    var username: String = "",
    var password: String = ""
)
