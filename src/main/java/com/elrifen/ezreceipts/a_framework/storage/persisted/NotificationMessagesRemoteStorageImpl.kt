/*
 * Connects notification-message storage calls to the mfaApi endpoints of the injected ApiRegistry
 * and returns RxJava Singles of Result. Each call passes the raw response through
 * DefaultHttpRequest. It then turns stream errors into values with RetrofitErrorMapper, so most
 * failures reach subscribers as Results rather than onError. Only fetching is gated by
 * DateFormatter.ConfigHolder.isEnabled(). The two sync methods send the same id payload to
 * different endpoints.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import com.elrifen.d_entity.bean.NotificationMessageEntity
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import app.dto.EmployeeEventId
import app.dto.UpdatePushNotificationsRequestDTO
import app.format.DateFormatter
import javax.inject.Inject
import app.mapping.NotificationsResultMapper
import io.reactivex.rxjava3.core.Single
import result.ErrorEntity
import result.Result
import storage.NotificationMessagesRemoteStorage

class NotificationMessagesRemoteStorageImpl: NotificationMessagesRemoteStorage {

    /**
     * This field is filled by injection and never assigned here, so the injector must set it
     * before any method runs or Kotlin throws on first access.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun fetchNotificationMessages(userToken: String, url: String): Single<Result<List<NotificationMessageEntity>>> {
        return if (DateFormatter.ConfigHolder.isEnabled()) {
            // onErrorReturn sits after the first map, so errors from the request or from
            // DefaultHttpRequest become values that NotificationsResultMapper then receives as
            // well.
            apiEndpointProvider.mfaApi.getSettingsList(userToken, url)
                    .map(
                DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(NotificationsResultMapper()) as Single<Result<List<NotificationMessageEntity>>>
        } else {
            // With the toggle off no request is made, and the Single emits a failed Result with
            // code -2 at once.
            Single.just(Result<List<NotificationMessageEntity>>(ErrorEntity(-2)))
        }
    }

    override fun deleteNotifications(keysForNotificationsSeenToSync: MutableList<NotificationMessageEntity.StorageKey>, url: String): Single<Result<Void>> {
        // Each key gives one EmployeeEventId, in list order, and an empty list still sends a
        // request with an empty id list.
        val employeeEventIds = keysForNotificationsSeenToSync.map {
            EmployeeEventId(it.getEmployeeEventId())
        }
        return apiEndpointProvider.mfaApi.deleteRecord(url,UpdatePushNotificationsRequestDTO(employeeEventIds))
            .map(DefaultHttpRequest())
            .onErrorReturn(RetrofitErrorMapper()::mapError)
            .map { Result<Void>(null) }
    }

    override fun updateNotifications(keysForNotificationsSeenToSync: MutableList<NotificationMessageEntity.StorageKey>, url: String): Single<Result<Void>> {
        val employeeEventIds = keysForNotificationsSeenToSync.map {
            EmployeeEventId(it.getEmployeeEventId())
        }
        // The payload is built as in deleteNotifications; only the endpoint differs, and the final
        // map emits Result(null) in place of the upstream value.
        return apiEndpointProvider.mfaApi.replaceRecord(url,UpdatePushNotificationsRequestDTO(employeeEventIds))
            .map(DefaultHttpRequest())
            .onErrorReturn(RetrofitErrorMapper()::mapError)
            .map { Result<Void>(null) }
    }
}
