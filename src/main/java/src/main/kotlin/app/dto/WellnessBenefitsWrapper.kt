/*
 * Gson reads the JSON array "benefit" into items, a list of WellnessBenefitDTO.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WellnessBenefitsWrapper(
        @Expose
        @SerializedName("benefit")
        val items: List<WellnessBenefitDTO>
)
