/*
 * Sets and gets a single last-tapped notification key; both sides allow null.
 */
package notificationsstorage

import com.elrifen.d_entity.bean.NotificationMessageEntity

interface LastTappedNotificationKeyVolatileStorage {
    fun setLastTappedNotificationKey(lastTappedId: NotificationMessageEntity.StorageKey?)
    fun get(): NotificationMessageEntity.StorageKey?
}
