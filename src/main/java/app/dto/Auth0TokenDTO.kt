/*
 * Maps a token response onto Kotlin properties with Gson, turning snake_case keys such as
 * access_token and expires_in into camelCase names.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so a parsed token can be changed in place.
 */
data class Auth0TokenDTO(
    @SerializedName("access_token")
    @Expose
    var accessToken: String,

    @SerializedName("id_token")
    @Expose
    var idToken: String,

    @SerializedName("scope")
    @Expose
    var scope: String,

    @SerializedName("expires_in")
    @Expose
    var expiresIn: Long,

    @SerializedName("token_type")
    @Expose
    var tokenType: String
)
