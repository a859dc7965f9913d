/*
 * Stores a notifications response as itemsB of the ClaimBundle in the captured result, or copies
 * the response's error, and emits the captured result either way.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.ClaimBundle
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class NotificationsHandler(
    private val result: Result<*>
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(notificationsResultEntity: Result<*>): SingleSource<Result<*>> =
        applyNotifications(notificationsResultEntity)

    fun applyNotifications(
        notificationsResultEntity: Result<*>
    ): SingleSource<Result<*>> {
        when (notificationsResultEntity.isSuccess) {
            // A null bundle leaves itemsB untouched and the result unmarked.
            true -> (result.data as ClaimBundle?)?.itemsB =
                notificationsResultEntity.data as List<Nothing>
            false -> result.error = notificationsResultEntity.error
        }
        return Single.just(result)
    }
}
