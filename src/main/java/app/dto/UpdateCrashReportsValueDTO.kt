/*
 * Wraps one string under the JSON key value for Gson serialization.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateCrashReportsValueDTO(
        @Expose
        @SerializedName("value")
        var value : String
)
