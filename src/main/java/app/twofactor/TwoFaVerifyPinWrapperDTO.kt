/*
 * Nests the token, pin and remember-device payload under the same
 * twoFactorAthenticationVerification key that TwoFaOptionsWrapperDTO uses.
 */
package app.twofactor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TwoFaVerifyPinWrapperDTO(
    @Expose
    @SerializedName("twoFactorAthenticationVerification")
    val twoFactorAthenticationVerificationDTO: TwoFactorAthenticationVerificationDTO
)
