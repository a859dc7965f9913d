/*
 * Sets notification settings from any list; the enabled flag may be null.
 */
package notificationsstorage

interface NotificationSettingsVolatileStorage {
    fun setNotificationSettings(notificationsSettingEntity: List<*>)
    fun getNotificationSettingEnabled(): Boolean?
}
