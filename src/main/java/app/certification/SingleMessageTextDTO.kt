/*
 * A titled single message; Message may be null or absent, while Title is declared non-null.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SingleMessageTextDTO(
    @SerializedName("Message")
    @Expose
    val message: String?,
    @SerializedName("Title")
    @Expose
    val title: String
)
