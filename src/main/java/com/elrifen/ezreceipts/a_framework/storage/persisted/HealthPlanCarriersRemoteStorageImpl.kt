package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapper.CarrierResultMapper
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import repository.SsnLookup

/**
 * Fetches the participating health plan carriers from the pick-and-process vendor list at the
 * given URL.
 */
class HealthPlanCarriersRemoteStorageImpl : SsnLookup {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    /**
     * Returns Result(ErrorEntity(-2)) without a request when the config is disabled, like the other
     * pick-and-process lookups.
     */
    override fun fetchBySsn(url: String): Single<Result<*>> {
        if (DateFormatter.configHolder.isEnabled()) {
            return apiEndpointProvider.getNotificationApi().getVendors(url)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(CarrierResultMapper()) as Single<Result<*>>

        } else return Single.just(Result<Any>(ErrorEntity(-2)))
    }
}
