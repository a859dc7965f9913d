package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.ClaimBundle
import O7.Result
import y8.q_2
import y8.u_2

internal class NotificationSettingsHandler(
    private val result: Result
) : h_2<Result, u_2<Result>> {

    override fun apply(notificationsSettingsResultEntity: Result): u_2<Result> =
        applyNotificationSettings(notificationsSettingsResultEntity)

    fun applyNotificationSettings(
        notificationsSettingsResultEntity: Result
    ): u_2<Result> {
        // Settings are stored in itemsC, separate from messages in itemsB; a null bundle drops
        // them. Failure overwrites result.error.
        when (notificationsSettingsResultEntity.isSuccess) {
            true -> (result.data as ClaimBundle?)?.itemsC =
                notificationsSettingsResultEntity.data as List<Nothing>
            false -> result.error = notificationsSettingsResultEntity.error
        }
        return q_2.l(result)
    }
}
