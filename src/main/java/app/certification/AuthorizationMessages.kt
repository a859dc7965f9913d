/*
 * Gson model pairing two optional lists of message texts, read from the
 * CertificationAuthorizationMessages and PreferenceAuthorizationMessages keys; either list may be
 * null.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthorizationMessages(
    @SerializedName("CertificationAuthorizationMessages")
    @Expose
    val certificationAuthorizationMessages: List<MultipleMessageTextDTO>?,
    @SerializedName("PreferenceAuthorizationMessages")
    @Expose
    val preferenceAuthorizationMessages: List<MultipleMessageTextDTO>?
)
