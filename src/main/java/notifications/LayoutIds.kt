package notifications

import com.elrifen.d_entity.bean.AuthorizationMessagesEntity
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.ProfileOptionEntity

/**
 * Maps the preference screens' data to what their views show: the authorization messages become
 * the two ranges of the authorization layout, the loaded options the authorized flag.
 */
object LayoutIds {

    /**
     * The certification authorization is the primary range, the preference authorization the
     * secondary one; null when either message is missing.
     */
    fun viewToLayoutIds(messages: AuthorizationMessagesEntity?): ValueRange? {
        val certification = messages?.certificationAuthorization ?: return null
        val preference = messages.preferenceAuthorization ?: return null
        return ValueRange(toRange(certification), toRange(preference))
    }

    /**
     * The text preferences' authorization messages, mapped as viewToLayoutIds does.
     */
    fun getPrimaryPhoneType(messages: AuthorizationMessagesEntity?): ValueRange? = viewToLayoutIds(messages)

    /**
     * True when at least one of the loaded options is on.
     */
    fun layoutToViewIds(options: Any?): Boolean =
            (options as? List<*>).orEmpty().filterIsInstance<ProfileOptionEntity>().any { it.enabled }

    private fun toRange(message: MessageEntity): ContactRange = ContactRange(message.title, message.messages.orEmpty())
}
