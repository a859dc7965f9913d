/*
 * Adapts the StorageKeyHolder interface onto volatile storage that holds the key of the last
 * tapped notification, passing each read and write straight through.
 */
package com.elrifen.b_adapter.repository.notifications

import notificationsstorage.LastTappedNotificationKeyVolatileStorage
import com.elrifen.d_entity.bean.NotificationMessageEntity
import javax.inject.Inject
import server.StorageKeyHolder

class LastTappedNotificationKeyRepositoryImpl : StorageKeyHolder {

    @Inject
    lateinit var lastTappedNotificationKeyVolatileStorage: LastTappedNotificationKeyVolatileStorage

    override fun getStorageKey(): NotificationMessageEntity.StorageKey? =
        lastTappedNotificationKeyVolatileStorage.get()

    /**
     * Null is passed on as it is, so callers can store null as well as a key.
     */
    override fun setStorageKey(key: NotificationMessageEntity.StorageKey?) {
        lastTappedNotificationKeyVolatileStorage.setLastTappedNotificationKey(key)
    }
}
