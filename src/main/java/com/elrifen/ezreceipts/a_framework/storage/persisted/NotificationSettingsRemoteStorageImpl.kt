/*
 * Reads and writes push-notification settings through mfaApi, and both calls are gated by
 * DateFormatter.ConfigHolder.isEnabled(). updateNotificationSettings turns entities into a
 * PushNotificationSettings payload of string id/value pairs. Both methods pass responses through
 * DefaultHttpRequest, RetrofitErrorMapper and a result mapper, so failures mostly arrive as Result
 * values.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import com.elrifen.d_entity.bean.NotificationSettingEntity
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import app.dto.PushNotificationSettings
import app.format.DateFormatter
import javax.inject.Inject
import app.mapping.NotificationsSettingsResultMapper
import app.mapping.TextOptionsCall
import io.reactivex.rxjava3.core.Single
import result.ErrorEntity
import result.Result
import storage.NotificationSettingsRemoteStorage

class NotificationSettingsRemoteStorageImpl: NotificationSettingsRemoteStorage {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun updateNotificationSettings(url: String, notificationSettings: MutableList<NotificationSettingEntity>): Single<Result<String>> {
        return if (DateFormatter.ConfigHolder.isEnabled()) {
            val payload = PushNotificationSettings()
            // The list is assigned before the loop so that add has a target, and an empty input
            // sends an empty list.
            payload.pushNotificationSettings = ArrayList()
            for (notificationSetting in notificationSettings) {
                val notificationsSetting: PushNotificationSettings.PushNotificationSetting = PushNotificationSettings.PushNotificationSetting()
                notificationsSetting.id = notificationSetting.id.toString()
                // isEnabled is compared to true, so both false and null become "NO"; for example,
                // an entity with id 7 and isEnabled true becomes id "7", value "YES".
                notificationsSetting.value = if (notificationSetting.isEnabled == true) {
                    "YES"
                } else {
                    "NO"
                }

                payload.pushNotificationSettings.add(notificationsSetting)
            }
            // TextOptionsCall receives both the mapped response and any value made by
            // onErrorReturn, and its output is cast to Single<Result<String>>.
            apiEndpointProvider.mfaApi.updateProfile(url, payload)
                    .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(TextOptionsCall()) as Single<Result<String>>
        } else {
            // With the toggle off no request is made, and the Single emits a failed Result with
            // code -2.
            Single.just(Result<String>(ErrorEntity(-2)))
        }
    }

    override fun fetchNotificationSettings(userToken: String?, url: String): Single<Result<List<NotificationSettingEntity>>> {
        return if (DateFormatter.ConfigHolder.isEnabled()) {
            apiEndpointProvider.mfaApi.getUpdates(userToken, url)
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(NotificationsSettingsResultMapper()) as Single<Result<List<NotificationSettingEntity>>>
        } else {
            Single.just(Result<List<NotificationSettingEntity>>(ErrorEntity(-2)))
        }
    }
}
