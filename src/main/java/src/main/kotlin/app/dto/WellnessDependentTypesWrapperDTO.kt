/*
 * Holds the list of dependent types found under the singular JSON key dependentType.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WellnessDependentTypesWrapperDTO(
        @Expose
        @SerializedName("dependentType")
        val wellnessDependentTypes: List<WellnessDependentTypesDTO>
)
