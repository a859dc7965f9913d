/*
 * Stores a notification-settings response as itemsC of the ClaimBundle in the captured result, or
 * copies the response's error, then emits the captured result.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class NotificationSettingsHandler(
    private val result: Result<*>
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(notificationsSettingsResultEntity: Result<*>): SingleSource<Result<*>> =
        applyNotificationSettings(notificationsSettingsResultEntity)

    fun applyNotificationSettings(
        notificationsSettingsResultEntity: Result<*>
    ): SingleSource<Result<*>> {
        when (notificationsSettingsResultEntity.isSuccess) {
            // Generic types are erased, so this cast only checks that the payload is a List; a
            // null bundle skips the write without an error.
            true -> (result.data as ClaimBundle?)?.itemsC =
                notificationsSettingsResultEntity.data as List<Nothing>
            false -> result.error = notificationsSettingsResultEntity.error
        }
        return Single.just(result)
    }
}
