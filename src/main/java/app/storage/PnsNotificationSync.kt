/*
 * Stores incoming notification messages and hands the same list, converted to legacy
 * notifications, to the PnsSyncManager instance.
 */
package app.storage

import com.elrifen.d_entity.bean.NotificationMessageEntity
import com.elrifen.ezreceipts.fcm.PnsSyncManager
import notificationsstorage.NotificationMessagesVolatileStorage
import java.text.ParseException
import java.util.ArrayList

class PnsNotificationSync : VolatileValueStorage(), NotificationMessagesVolatileStorage {

	@Throws(ParseException::class)
	override fun syncNotificationMessages(notificationsMessageEntity: List<*>) {
		@Suppress("UNCHECKED_CAST")
		setValue(notificationsMessageEntity as ArrayList<NotificationMessageEntity>)
		// The list is stored before conversion, so a ParseException here leaves the new list
		// stored but the sync manager not updated.
		PnsSyncManager.getInstance().updateNotifications(NotificationsTranslator.Converter.toLegacyNotifications(notificationsMessageEntity))
	}

}
