package com.elrifen.b_adapter.repository.notifications

import notificationstorage.AppRatingInvitationResponseDTO
import notificationstorage.HeaderBinding
import storage.NotificationSettingsRemoteStorage
import com.elrifen.d_entity.bean.NotificationSettingEntity
import javax.inject.Inject
import server.Session2

/**
 * Calls are split across three stores. Remote handles sessions, persistent holds the open, dirty
 * and closed flags, and volatile holds attached items and the remember flag.
 */
class NotificationSettingsRepositoryImpl : Session2 {

    @Inject
    lateinit var notificationSettingsPersistentStorage: AppRatingInvitationResponseDTO

    @Inject
    lateinit var notificationSettingsRemoteStorage: NotificationSettingsRemoteStorage

    @Inject
    lateinit var notificationSettingsVolatileStorage: HeaderBinding

    override fun fetchSession(token: String?, url: String) =
        notificationSettingsRemoteStorage.openSessionWith(token, url)

    override fun getSessionHandle(url: String, notificationSettings: List<NotificationSettingEntity>) =
        notificationSettingsRemoteStorage.openWithList(url, notificationSettings)

    override fun isOpen(): Boolean = notificationSettingsPersistentStorage.isOpen

    override fun flushSession() {
        notificationSettingsPersistentStorage.flushSession()
    }

    /**
     * The remember argument is written to persistent storage and read back through isDirty, not
     * isRemembered.
     */
    override fun setDirty(remember: Boolean) {
        notificationSettingsPersistentStorage.setDirty(remember)
    }

    override fun isDirty(): Boolean = notificationSettingsPersistentStorage.isDirty

    override fun attachItems(notificationsSettingEntities: MutableList<NotificationSettingEntity>) {
        notificationSettingsVolatileStorage.attachItems(notificationsSettingEntities)
    }

    override fun closeSession() {
        notificationSettingsPersistentStorage.closeSession()
    }

    override fun isClosed(): Boolean = notificationSettingsPersistentStorage.isClosed

    /**
     * This reads the volatile store, while setDirty writes the persistent one. Don't assume it
     * reflects the value passed to setDirty.
     */
    override fun isRemembered(): Boolean? = notificationSettingsVolatileStorage.isRemembered
}
