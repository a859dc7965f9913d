/*
 * Groups a wellness response: the relationship-type entry flag is kept as a String, and the JSON
 * keys benefits and dependents fill properties with a Wrapper suffix.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WellnessDTO(
        @Expose
        @SerializedName("showRelationshipTypeEntryField")
        val showRelationshipTypeEntryField:String,
        @Expose
        @SerializedName("benefits")
        val benefitsWrapper: WellnessBenefitsWrapper,
        @Expose
        @SerializedName("dependents")
        val dependentsWrapper: WellDependentsWrapper
)
