/*
 * Carries a challenge reply: the challenge type, an out-of-band code and a binding method, all
 * read-only.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChallengeDTO(
    @SerializedName("challenge_type")
    @Expose
    val challengeType: String,

    @SerializedName("oob_code")
    @Expose
    val oobCode: String,

    @SerializedName("binding_method")
    @Expose
    val bindingMethod: String
)
