/*
 * Nests a TwoFaOptionsDTO under the twoFactorAthenticationVerification JSON key for Gson.
 */
package app.twofactor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TwoFaOptionsWrapperDTO(
    @Expose
    @SerializedName("twoFactorAthenticationVerification")
    val twoFaGetPinDTO: TwoFaOptionsDTO
)
