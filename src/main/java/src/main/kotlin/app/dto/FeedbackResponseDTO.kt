/*
 * Models a feedback response as a result object and a meta object, read from the keys result and
 * meta.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackResponseDTO(
        @Expose
        @SerializedName("result")
        val result: ResultDTO,
        @Expose
        @SerializedName("meta")
        val meta: MetaDTO
)
