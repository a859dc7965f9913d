/*
 * Maps error JSON keys Message, Detail and ErrCode, with only the message non-null and no @Expose
 * marks.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ProcessingErrorDTO(
    @SerializedName("Message")
    val message: String,

    @SerializedName("Detail")
    val detail: String?,

    @SerializedName("ErrCode")
    val errorCode: String?
)
