/*
 * Fetches notification messages for a user token from a URL. It also deletes or updates messages
 * by StorageKey. Both write calls take a MutableList of keys and return Result<Void>, so only
 * their outcome carries meaning.
 */
package storage

import com.elrifen.d_entity.bean.NotificationMessageEntity
import io.reactivex.rxjava3.core.Single
import result.Result

interface NotificationMessagesRemoteStorage {
    fun fetchNotificationMessages(userToken: String, url: String): Single<Result<List<NotificationMessageEntity>>>
    fun deleteNotifications(keysForNotificationsSeenToSync: MutableList<NotificationMessageEntity.StorageKey>, url: String): Single<Result<Void>>
    fun updateNotifications(keysForNotificationsSeenToSync: MutableList<NotificationMessageEntity.StorageKey>, url: String): Single<Result<Void>>
}
