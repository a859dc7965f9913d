/*
 * Holds only the responseId string returned in a result payload.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultDTO(
    @Expose
    @SerializedName("responseId")
    val responseId: String
)
