/*
 * Fetches a string-to-string map from a remote endpoint as an RxJava Single, or skips the network
 * and returns an error result when the remote flag is off. The request runs on the IO scheduler,
 * passes through the HTTP request mapper, has failures converted into results, and is finally
 * mapped to the map.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapping.StatesToMapMapper
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import storage.StatesRemoteStorage
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

/**
 * Remote storage implementation for fetching states.
 */
class StatesRemoteStorageImpl : StatesRemoteStorage {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun fetchStates(url: String): Single<Result<Map<String, String>>> {
        // With the flag off the Single still succeeds with ErrorEntity(-2), so subscribers must
        // inspect the Result rather than rely on onError.
        return if (DateFormatter.ConfigHolder.isRemoteEnabled()) {
            // Real Implementation
            apiEndpointProvider.receiptLookupApi.getEmployee(url)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(StatesToMapMapper()) as Single<Result<Map<String, String>>>
        } else {
            // Error state
            Single.just(Result(ErrorEntity(-2)))
        }
    }
}
