package body

import app.dto.EmailOptionBase
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The text (SMS) options sent back to the server: the profile options (id and on/off) and the
 * text option items.
 */
class TextOptionsBody {

    @SerializedName("profileOptions")
    @Expose
    var profileOptions: List<EmailOptionBase> = emptyList()

    @SerializedName("textOptions")
    @Expose
    var textOptions: List<TextOptionItemBody> = emptyList()
}
