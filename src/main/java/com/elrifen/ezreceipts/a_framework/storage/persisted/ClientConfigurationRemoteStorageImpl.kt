/*
 * Fetches client configuration for a user token from the given URL through loginApi.getUserInfo
 * and shapes the reply with ClientConfigurationMapper. Request errors become values through
 * RetrofitErrorMapper. Without a network it returns a Result with ErrorEntity(-2) and makes no
 * request.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import configuration.ClientConfigurationRemoteStorage
import app.api.ApiRegistry
import app.mapping.ClientConfigurationMapper
import app.format.ConfigHolder
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import result.ErrorEntity
import result.Result

/**
 * Remote persisted storage impl for configuration.
 */
class ClientConfigurationRemoteStorageImpl : ClientConfigurationRemoteStorage {

    /**
     * Injected before fetchConfiguration is called; as a lateinit property it throws if read
     * earlier.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun fetchConfiguration(
        userToken: String,
        url: String
    ): Single<*> {
        if (ConfigHolder.isNetworkAvailable()) {
            return apiEndpointProvider.loginApi.getUserInfo(
                userToken, url
            ).map(DefaultHttpRequest()).onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(ClientConfigurationMapper())
        } else {
            return Single.just<Result<*>?>(Result<Any>(ErrorEntity(-2)))
        }
    }

}
