/*
 * Reads a login token response whose keys are snake_case, such as access_token and expires_in, and
 * no field here carries Expose.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class GovLoginAuthTokenDTO (
    @SerializedName("access_token")
    val accessToken:String,
    @SerializedName("token_type")
    val tokenType:String,
    @SerializedName("expires_in")
    val expiresIn:Long,
    @SerializedName("id_token")
    val idToken:String
)
