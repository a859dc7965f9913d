/*
 * Carries the feedback values as one nested object under the JSON key values.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackDTO (
    @Expose
    @SerializedName("values")
    val values: ValuesDTO
)
