/*
 * Syncs notification messages from a list of any element type.
 */
package notificationsstorage

interface NotificationMessagesVolatileStorage {
    fun syncNotificationMessages(notificationsMessageEntity: List<*>)
}
