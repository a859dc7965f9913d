/*
 * Maps the Session2 interface onto notification settings kept in three injected stores. Remote
 * storage fetches and updates the settings, and volatile storage keeps the current list and its
 * enabled value. Persistent storage keeps flags for whether the notifications and ClaimsAI
 * notifications permissions were asked, and whether to navigate to the settings. Each method is a
 * single delegation.
 */
package com.elrifen.b_adapter.repository.notifications

import storage.NotificationSettingsPersistentStorage
import notificationsstorage.NotificationSettingsVolatileStorage
import storage.NotificationSettingsRemoteStorage
import com.elrifen.d_entity.bean.NotificationSettingEntity
import javax.inject.Inject
import server.Session2

class NotificationSettingsRepositoryImpl : Session2 {

    @Inject
    lateinit var notificationSettingsPersistentStorage: NotificationSettingsPersistentStorage

    @Inject
    lateinit var notificationSettingsRemoteStorage: NotificationSettingsRemoteStorage

    @Inject
    lateinit var notificationSettingsVolatileStorage: NotificationSettingsVolatileStorage

    override fun openSessionWith(token: String?, url: String) =
        notificationSettingsRemoteStorage.fetchNotificationSettings(token, url)

    /**
     * The list is cast to MutableList<NotificationSettingEntity> without checking its elements, so
     * callers must pass only setting entities.
     */
    override fun openWithList(url: String, notificationSettings: List<*>) =
        notificationSettingsRemoteStorage.updateNotificationSettings(url, notificationSettings as MutableList<NotificationSettingEntity>)

    /**
     * isOpen reads the same persistent permission-asked flag that flushSession sets.
     */
    override fun isOpen(): Boolean = notificationSettingsPersistentStorage.wasNotificationsPermissionAsked()

    override fun flushSession() {
        notificationSettingsPersistentStorage.setNotificationsPermissionAsked()
    }

    override fun setDirty(remember: Boolean) {
        notificationSettingsPersistentStorage.setShouldNavigateToNotificationSettings(remember)
    }

    override fun isDirty(): Boolean = notificationSettingsPersistentStorage.shouldNavigateToNotificationSettings()

    override fun attachItems(notificationsSettingEntities: List<*>) {
        notificationSettingsVolatileStorage.setNotificationSettings(notificationsSettingEntities)
    }

    /**
     * closeSession and isClosed pair in the same way, on the separate ClaimsAI permission flag.
     */
    override fun closeSession() {
        notificationSettingsPersistentStorage.setClaimsAINotificationsPermissionAsked()
    }

    override fun isClosed(): Boolean = notificationSettingsPersistentStorage.wasClaimsAINotificationsPermissionAsked()

    /**
     * The result is nullable, so callers must handle a missing value as well as true and false.
     */
    override fun isRemembered(): Boolean? = notificationSettingsVolatileStorage.getNotificationSettingEnabled()
}
