/*
 * Gson model of response metadata: a request id and an HTTP status kept as a string.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property httpsStatus reads the JSON key httpStatus.
 */
data class MetaDTO(
        @Expose
        @SerializedName("requestId")
        val requestId: String,
        @Expose
        @SerializedName("httpStatus")
        val httpsStatus: String
)
