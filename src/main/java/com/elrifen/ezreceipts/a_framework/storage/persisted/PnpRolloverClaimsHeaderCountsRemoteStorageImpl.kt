/*
 * Fetches status by calling getUserProfile(url) on the notification API on the io scheduler.
 * DefaultHttpRequest maps the response, RetrofitErrorMapper turns failures into values, and
 * StatusResultMapper builds the final Result.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapper.StatusResultMapper
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import repository.StatusFetcher
import io.reactivex.rxjava3.core.Single

class PnpRolloverClaimsHeaderCountsRemoteStorageImpl : StatusFetcher {
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun fetchStatus(url: String): Single<Result<*>> {
        return if (DateFormatter.instance.isConnected()) {
            apiEndpointProvider.getNotificationApi().getUserProfile(url)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(StatusResultMapper()) as Single<Result<*>>
        } else {
            // Without a connection, returns an error result with code -2 and makes no request.
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }
}
