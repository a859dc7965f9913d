/*
 * Reads NotificationSettingEntity lists for a possibly null user token from a URL. It writes a
 * changed list back and gets a Result<String> in return.
 */
package storage

import com.elrifen.d_entity.bean.NotificationSettingEntity
import io.reactivex.rxjava3.core.Single
import result.Result

interface NotificationSettingsRemoteStorage {
    fun updateNotificationSettings(url: String, notificationSettings: MutableList<NotificationSettingEntity>): Single<Result<String>>
    fun fetchNotificationSettings(userToken: String?, url: String): Single<Result<List<NotificationSettingEntity>>>
}
