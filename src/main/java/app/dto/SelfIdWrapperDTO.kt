/*
 * Nests a SelfIdDTO under "twoFactorAthenticationVerification", which must match the JSON key
 * exactly as spelled.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SelfIdWrapperDTO(
    @Expose
    @SerializedName("twoFactorAthenticationVerification")
    val twoFaGetPinDTO: SelfIdDTO
)
