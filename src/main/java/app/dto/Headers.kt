/*
 * Carries a title and message pair that Gson reads from lowercase JSON keys.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Headers(
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("title")
    @Expose
    val title: String
)
