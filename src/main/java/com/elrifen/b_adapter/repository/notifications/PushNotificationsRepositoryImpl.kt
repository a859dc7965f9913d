package com.elrifen.b_adapter.repository.notifications

import notificationstorage.DrawableRes
import storage.NotificationMessagesRemoteStorage
import javax.inject.Inject
import server.Validator

/**
 * Remote storage handles the list checks, while the valid flag and computeKey use volatile
 * storage.
 */
class PushNotificationsRepositoryImpl : Validator {

    @Inject
    lateinit var notificationMessagesRemoteStorage: NotificationMessagesRemoteStorage

    @Inject
    lateinit var pushNotificationsVolatileStorage: DrawableRes

    /**
     * Keys may be null, and the list is handed to remote storage unfiltered along with the URL.
     */
    override fun validateList(keysForNotificationsSeenToSync: List<String?>, url: String) =
        notificationMessagesRemoteStorage.updateNotifications(keysForNotificationsSeenToSync, url)

    override fun checkList(keysForNotificationsSeenToSync: List<String?>, url: String) =
        notificationMessagesRemoteStorage.deleteNotifications(keysForNotificationsSeenToSync, url)

    override fun isValid(): Boolean = pushNotificationsVolatileStorage.isValid

    override fun setValid(value: Boolean) {
        pushNotificationsVolatileStorage.setValid(value)
    }

    override fun computeKey(value: Long) = pushNotificationsVolatileStorage.computeKey(value)
}
