/*
 * A titled message block whose Messages key holds a nested MessageList object, not a bare array;
 * messages is nullable and reassignable.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MultipleMessageTextDTO(
    @SerializedName("Messages")
    @Expose
    var messages: MessageListDTO?,
    @SerializedName("Title")
    @Expose
    val title: String
)
