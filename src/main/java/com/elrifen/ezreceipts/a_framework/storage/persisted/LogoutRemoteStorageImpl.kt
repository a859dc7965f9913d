/*
 * Sends a logout request for a token and URL on the IO scheduler when the configuration flag is
 * on. The response body, or any thrown error, becomes a Result through the mappers.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapping.TextOptionsCall
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import logout.LogoutRemoteStorage
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class LogoutRemoteStorageImpl: LogoutRemoteStorage {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun logout(userToken: String, url: String): Single<Result<*>> {
        return if(DateFormatter.ConfigHolder.isEnabled()){
            apiEndpointProvider.getSessionApi().logout(userToken, url)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(TextOptionsCall()) as Single<Result<*>>
        } else {
            // When the flag is off, no request is made and a Result carrying error code -2 is
            // returned at once.
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }
}
