/*
 * Maps a loosely typed list of notification message entities into Notification beans, one per
 * element in order, copying fields directly and parsing only the sent date.
 */
package app.storage

import com.elrifen.d_entity.bean.CalendarDateTime
import com.elrifen.d_entity.bean.NotificationMessageEntity
import com.elrifen.ezreceipts.bean.Notification
import java.text.ParseException
import java.util.ArrayList

class NotificationsTranslator {
	companion object Converter {
		/**
		 * Declared so Java callers must handle ParseException, and a single unparseable date
		 * aborts the whole conversion, so no partial list is returned.
		 */
		@Throws(ParseException::class)
		fun toLegacyNotifications(list: List<*>?): List<Notification> {
			val notifications: MutableList<Notification> = ArrayList()
			// A null list returns an empty list.
			if (list != null) {
				for (rawNotification in list) {
					// The element type is unchecked, so a null element or one that is not a
					// NotificationMessageEntity makes this cast throw.
					val notificationMessageEntity = rawNotification as NotificationMessageEntity
					val notification = Notification()
					notification.employeeId = notificationMessageEntity.employeeId
					notification.employeeEventId = notificationMessageEntity.employeeEventId
					notification.notificationType = notificationMessageEntity.notificationType
					notification.benefitType = notificationMessageEntity.benefitType
					notification.parentTransactionId = notificationMessageEntity.parentTransactionId
					notification.transactionType = notificationMessageEntity.transactionType
					// Expects month/day/year followed by a 24-hour time down to the second.
					notification.sentDate = CalendarDateTime.parse(
						notificationMessageEntity.sentDate,
						"MM/dd/yyyy HH:mm:ss"
					)
					notification.title = notificationMessageEntity.title
					notification.secureSummary = notificationMessageEntity.secureSummary
					notification.messageDetails = notificationMessageEntity.messageDetails
					notifications.add(notification)
				}
			}
			return notifications
		}
	}
}
