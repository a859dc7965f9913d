/*
 * Holds one expense type as Gson reads it: an id, a name and its eligible expense code.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WellnessExpenseTypeDTO(
        @Expose
        @SerializedName("id")
        val id: Long,
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("eligibleExpenseCode")
        val eligibleExpenseCode: String
)
