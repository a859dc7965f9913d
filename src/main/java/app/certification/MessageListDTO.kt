/*
 * Holds the MessageList string array, which is null when that JSON key is missing or null.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageListDTO(
    @SerializedName("MessageList")
    @Expose
    val messages: List<String>?
)
