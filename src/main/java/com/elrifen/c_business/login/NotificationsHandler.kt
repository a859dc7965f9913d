package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.ClaimBundle
import O7.Result
import y8.q_2
import y8.u_2

internal class NotificationsHandler(
    private val result: Result
) : h_2<Result, u_2<Result>> {

    override fun apply(notificationsResultEntity: Result): u_2<Result> =
        applyNotifications(notificationsResultEntity)

    fun applyNotifications(
        notificationsResultEntity: Result
    ): u_2<Result> {
        // Messages go into itemsB; the settings list uses itemsC. A null bundle drops the list,
        // while failure records the error.
        when (notificationsResultEntity.isSuccess) {
            true -> (result.data as ClaimBundle?)?.itemsB =
                notificationsResultEntity.data as List<Nothing>
            false -> result.error = notificationsResultEntity.error
        }
        return q_2.l(result)
    }
}
