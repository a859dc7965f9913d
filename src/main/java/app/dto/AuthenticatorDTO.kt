/*
 * Describes one enrolled authenticator read from JSON: its id, its type, an active flag and
 * optional channel and name.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only oobChannel and name are nullable; the other three properties are non-null.
 */
data class AuthenticatorDTO(
    @SerializedName("id")
    @Expose
    val id: String,

    @SerializedName("authenticator_type")
    @Expose
    val authenticatorType: String,

    @SerializedName("active")
    @Expose
    val isActive: Boolean,

    @SerializedName("oob_channel")
    @Expose
    val oobChannel: String?,

    @SerializedName("name")
    @Expose
    val name: String?
)
