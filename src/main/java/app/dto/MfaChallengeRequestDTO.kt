/*
 * Gson request body of three strings for an MFA challenge call, serialized under the snake_case
 * keys client_id, challenge_type and mfa_token.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MfaChallengeRequestDTO(
        @Expose
        @SerializedName("client_id")
        val clientId: String,
        @Expose
        @SerializedName("challenge_type")
        val challengeType: String,
        @Expose
        @SerializedName("mfa_token")
        val mfaToken: String
)
