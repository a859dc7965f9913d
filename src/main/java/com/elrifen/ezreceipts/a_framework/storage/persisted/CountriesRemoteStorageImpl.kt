package com.elrifen.ezreceipts.a_framework.storage.persisted

import P8.a_2
import app.api.ApiRegistry
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import countries.CountriesRemoteStorage
import app.format.DateFormatter
import mapping.CountriesMapper
import result.ErrorEntity
import result.Result
import y8.q_2
import javax.inject.Inject

class CountriesRemoteStorageImpl : CountriesRemoteStorage {
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    /**
     * Type arguments are spelled out, so the response is handled as Result<String> until
     * CountriesMapper maps it.
     */
    override fun fetchCountries(url: String): q_2<out Result<*>> {
        return when {
            DateFormatter.ConfigHolder.isAvailable() -> {
                this.apiEndpointProvider.accountLookupApi.getCountries(url)
                    .u(a_2.d())
                    .m(DefaultHttpRequest<Result<String>>())
                    .o(RetrofitErrorMapper<Result<String>>())
                    .m(CountriesMapper())
            }
            else -> {
                // When configuration is unavailable, no call is made and ErrorEntity(-2) is
                // returned.
                q_2.l(Result(ErrorEntity(-2)))
            }
        }
    }
}
