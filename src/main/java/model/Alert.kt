/*
 * Carries a title and message pair mapped by Gson, both defaulting to empty strings.
 */
package model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Alert : Serializable {
    @SerializedName("title")
    @Expose
    var title = ""

    @SerializedName("message")
    @Expose
    var message = ""
}
