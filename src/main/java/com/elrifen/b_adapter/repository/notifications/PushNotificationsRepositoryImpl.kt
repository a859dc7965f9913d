/*
 * Implements Validator for push notifications by delegating to two injected stores. Keys of seen
 * notifications go to remote storage, and the push-enabled flag and unseen count come from push
 * flag storage.
 */
package com.elrifen.b_adapter.repository.notifications

import com.elrifen.d_entity.bean.NotificationMessageEntity
import push.PushFlagStorage
import storage.NotificationMessagesRemoteStorage
import javax.inject.Inject
import server.Validator

/**
 * Remote storage handles the list checks, while the valid flag (push enabled) and computeKey (the
 * employee's unseen push notifications) use volatile storage.
 */
class PushNotificationsRepositoryImpl : Validator {

    @Inject
    lateinit var notificationMessagesRemoteStorage: NotificationMessagesRemoteStorage

    @Inject
    lateinit var pushNotificationsVolatileStorage: PushFlagStorage

    /**
     * validateList sends the keys as an update and checkList sends them as a delete. Both casts
     * leave the elements unchecked, so callers must pass StorageKey values.
     */
    override fun validateList(keysForNotificationsSeenToSync: List<*>, url: String) =
        notificationMessagesRemoteStorage.updateNotifications(keysForNotificationsSeenToSync as MutableList<NotificationMessageEntity.StorageKey>, url)

    override fun checkList(keysForNotificationsSeenToSync: List<*>, url: String) =
        notificationMessagesRemoteStorage.deleteNotifications(keysForNotificationsSeenToSync as MutableList<NotificationMessageEntity.StorageKey>, url)

    override fun isValid(): Boolean = pushNotificationsVolatileStorage.isPushEnabled

    override fun setValid(value: Boolean) {
        pushNotificationsVolatileStorage.isPushEnabled = value
    }

    /**
     * The Long argument is passed straight to the unseen count lookup, and the result is returned
     * unchanged.
     */
    override fun computeKey(value: Long) = pushNotificationsVolatileStorage.getUnseenPushNotificationsCount(value)
}
