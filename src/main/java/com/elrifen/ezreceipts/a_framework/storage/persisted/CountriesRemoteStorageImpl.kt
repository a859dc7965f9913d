/*
 * Fetches the country list from a remote endpoint as a Single of Result, or emits an
 * ErrorEntity(-2) result at once when the config holder reports unavailable. The request runs on
 * the IO scheduler, then passes through DefaultHttpRequest, RetrofitErrorMapper and
 * CountriesMapper in turn.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import io.reactivex.rxjava3.schedulers.Schedulers
import app.api.ApiRegistry
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import countries.CountriesRemoteStorage
import app.format.DateFormatter
import mapping.CountriesMapper
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class CountriesRemoteStorageImpl : CountriesRemoteStorage {
    /**
     * Being lateinit, this must be injected before fetchCountries takes the available branch, or
     * access throws.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun fetchCountries(url: String): Single<out Result<*>> {
        return when {
            DateFormatter.ConfigHolder.isAvailable() -> {
                // onErrorReturn sits after DefaultHttpRequest, so failures from the call or that
                // step become results, which CountriesMapper then also receives.
                this.apiEndpointProvider.accountLookupApi.getSettingsLookup(url)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(CountriesMapper()) as Single<Result<*>>
            }
            else -> {
                // No request and no scheduler switch here; the error result is emitted on
                // subscription.
                Single.just(Result<Any>(ErrorEntity(-2)))
            }
        }
    }
}
