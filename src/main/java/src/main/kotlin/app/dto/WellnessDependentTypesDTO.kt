/*
 * Describes one dependent type by its code, eligible dependent code and name, all non-null Strings
 * read from keys of the same name.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WellnessDependentTypesDTO(
        @Expose
        @SerializedName("code")
        val code: String,
        @Expose
        @SerializedName("eligibleDependentCode")
        val eligibleDependentCode: String,
        @Expose
        @SerializedName("name")
        val name: String
)
