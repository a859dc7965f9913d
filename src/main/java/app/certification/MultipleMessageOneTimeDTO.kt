/*
 * One titled one-time payment subsection; its Content array maps straight to strings, and messages
 * can be reassigned after parsing.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MultipleMessageOneTimeDTO(
    @SerializedName("Content")
    @Expose
    var messages: List<String>,
    @SerializedName("Title")
    @Expose
    val title: String
)
