/*
 * Carries a token, the entered pin and the rememberThisDevice flag, all as non-null strings that
 * Gson maps to matching JSON keys.
 */
package app.twofactor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TwoFactorAthenticationVerificationDTO(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("pin")
    val pin: String,
    @Expose
    @SerializedName("rememberThisDevice")
    val rememberThisDevice: String,
)
