package app.twofactor

import app.dto.DeliveryOption
import app.dto.Link
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Two-factor reply: the token, the delivery options and the next link, plus whether the user must
 * verify themselves ("YES"). Read from a 412 error description and from the self-id submission.
 */
data class ValidationResult(
    @Expose
    @SerializedName("result")
    val result: Result,
    @Expose
    @SerializedName("selfVerification")
    val selfVerification: String?
) {
    data class Result(
        @Expose
        @SerializedName("token")
        val token: String,
        @Expose
        @SerializedName("deliveryOptions")
        val deliveryOptions: List<DeliveryOption>,
        @Expose
        @SerializedName("link")
        val link: Link
    )
}
