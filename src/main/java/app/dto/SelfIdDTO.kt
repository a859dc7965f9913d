/*
 * Carries a token, first and last name, an ssn value and a remember-device choice for a
 * verification request.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * rememberThisDevice is a String, so its JSON value is read and written as text.
 */
data class SelfIdDTO(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("firstName")
    val firstName: String,
    @Expose
    @SerializedName("lastName")
    val lastName: String,
    @Expose
    @SerializedName("ssn")
    val ssn: String,
    @Expose
    @SerializedName("rememberThisDevice")
    val rememberThisDevice: String
)
