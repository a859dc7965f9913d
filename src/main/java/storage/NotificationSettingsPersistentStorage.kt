/*
 * Records whether the notification permission and the ClaimsAI notification permission were asked,
 * and whether to navigate to notification settings.
 */
package storage

interface NotificationSettingsPersistentStorage {
    fun setNotificationsPermissionAsked()
    fun wasNotificationsPermissionAsked(): Boolean
    fun wasClaimsAINotificationsPermissionAsked(): Boolean
    fun setShouldNavigateToNotificationSettings(value: Boolean)
    fun setClaimsAINotificationsPermissionAsked()
    fun shouldNavigateToNotificationSettings(): Boolean
}
