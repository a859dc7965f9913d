package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The body of a claims AI feedback survey response: the answers go under "values".
 */
data class FeedbackValues(
        @Expose
        @SerializedName("values")
        val values: ValuesDTO
)
