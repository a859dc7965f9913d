package com.elrifen.c_business.login

import B8.h_2
import com.elrifen.d_entity.bean.AppMessagesEntity
import com.elrifen.d_entity.bean.ClaimBundle
import O7.Result
import y8.q_2
import y8.u_2

internal class AppMessagesMapper(
    private val claimBundle: ClaimBundle,
    private val result: Result
) : h_2<Result, u_2<Result>> {

    override fun apply(appMessagesResultEntity: Result): u_2<Result> =
        applyAppMessages(appMessagesResultEntity)

    fun applyAppMessages(
        appMessagesResultEntity: Result
    ): u_2<Result> {
        // On success the messages go into the captured bundle, not into result.data; on failure
        // only the incoming error is copied.
        when (appMessagesResultEntity.isSuccess) {
            true -> claimBundle.pairInfo =
                appMessagesResultEntity.data as AppMessagesEntity
            false -> result.error = appMessagesResultEntity.error
        }
        // Both branches hand back the same shared result.
        return q_2.l(result)
    }
}
