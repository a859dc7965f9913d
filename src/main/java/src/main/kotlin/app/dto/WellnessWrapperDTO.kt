/*
 * Unwraps the top-level wellness key into a WellnessDTO.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WellnessWrapperDTO(
        @Expose
        @SerializedName("wellness")
        val wellness: WellnessDTO
)
