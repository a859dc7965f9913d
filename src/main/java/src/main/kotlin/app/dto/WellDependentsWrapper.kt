/*
 * Gson reads the JSON array "dependent" into items, a list of WellnessDependentDTO.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WellDependentsWrapper(
        @Expose
        @SerializedName("dependent")
        val items: List<WellnessDependentDTO>
)
