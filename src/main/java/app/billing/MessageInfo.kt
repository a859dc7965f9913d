/*
 * Serializable pair of a title and an optional message with value equality over both fields.
 */
package app.billing

import com.elrifen.b_adapter.presenter.common.`MessageInfo$ParseException`
import java.io.Serializable

class MessageInfo(val title: String, val message: String?) : Serializable {

    override operator fun equals(obj: Any?): Boolean {
        return if (this === obj) true else if (obj !is MessageInfo) false else title == obj.title &&
            message == obj.message
    }

    override fun hashCode(): Int {
        // Combines the two fields as title hash times 31 plus message hash, using 0 for a null
        // message, which keeps it consistent with equals.
        return title.hashCode() * 31 + (message?.hashCode() ?: 0)
    }

    @Override
    override fun toString(): String {
        // Returns an empty string if the parse exception is raised while building the text.
        return try {
            "MessageInfo(title=$title, message=$message)"
        } catch (e: `MessageInfo$ParseException`) {
            ""
        }
    }
}
