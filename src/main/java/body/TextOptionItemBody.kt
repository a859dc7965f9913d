/*
 * One text option as Gson maps it: each field is exposed and read or written under its own JSON
 * name. Strings start empty and numbers at zero until Gson fills them.
 */
package body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One text option item of a TextOptionsBody.
 */
class TextOptionItemBody {

    @SerializedName("name")
    @Expose
    var name: String = ""
    @SerializedName("code")
    @Expose
    var code: String = ""
    @SerializedName("id")
    @Expose
    var id: Long = 0
    @SerializedName("description")
    @Expose
    var description: String = ""
    @SerializedName("sortOrder")
    @Expose
    var sortOrder: Int = 0
    @SerializedName("label")
    @Expose
    var label: String = ""
    @SerializedName("value")
    @Expose
    var value: String = ""
}
