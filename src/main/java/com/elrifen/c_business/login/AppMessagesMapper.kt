/*
 * Writes the outcome of an app-messages request into shared login state: success stores the
 * payload as the supplied ClaimBundle's pairInfo, failure copies its error onto the captured
 * result.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import com.elrifen.d_entity.bean.AppMessagesEntity
import com.elrifen.d_entity.bean.ClaimBundle
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class AppMessagesMapper(
    private val claimBundle: ClaimBundle,
    private val result: Result<*>
) : Function<Result<*>, SingleSource<Result<*>>> {

    override fun apply(appMessagesResultEntity: Result<*>): SingleSource<Result<*>> =
        applyAppMessages(appMessagesResultEntity)

    fun applyAppMessages(
        appMessagesResultEntity: Result<*>
    ): SingleSource<Result<*>> {
        when (appMessagesResultEntity.isSuccess) {
            true -> claimBundle.pairInfo =
                appMessagesResultEntity.data as AppMessagesEntity
            false -> result.error = appMessagesResultEntity.error
        }
        // The captured result, not the incoming one, is emitted in both cases, so callers keep
        // chaining on one shared object.
        return Single.just(result)
    }
}
