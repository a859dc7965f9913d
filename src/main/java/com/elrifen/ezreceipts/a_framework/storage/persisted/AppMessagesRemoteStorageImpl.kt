/*
 * Requests app messages for a user token through the login API's getAccountDetails call and emits
 * the mapped result as a Single. When DateFormatter.isNetworkAvailable() is false, it emits
 * Result(ErrorEntity(-2)) at once.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapping.RootDataMapper
import result.ErrorEntity
import result.Result
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import messages.AppMessagesRemoteStorage
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AppMessagesRemoteStorageImpl : AppMessagesRemoteStorage{


    @Inject
    lateinit var apiEndpointProvider: ApiRegistry


    override fun fetchAppMessages(userToken: String, url: String): Single<*>{
        return if (DateFormatter.isNetworkAvailable()) {
            // onErrorReturn sits before RootDataMapper, so a converted error value also passes
            // through RootDataMapper.
            apiEndpointProvider.loginApi.getAccountDetails(userToken, url)
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(RootDataMapper())
        } else {
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

}
