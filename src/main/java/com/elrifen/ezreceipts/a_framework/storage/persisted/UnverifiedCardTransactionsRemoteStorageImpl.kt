/*
 * Fetches data for a url through the notification API's getPaymentTypes on Schedulers.io() and
 * maps the response with DefaultHttpRequest. RetrofitErrorMapper replaces any failure of the
 * request or of that mapper, and CardTransactionMapper produces the final Result.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapping.CardTransactionMapper
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import repository.KeyedFetcher

class UnverifiedCardTransactionsRemoteStorageImpl : KeyedFetcher {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    /**
     * When DateFormatter.configHolder.isEnabled() is false, no request is made and
     * Result(ErrorEntity(-2)) is returned at once. The enabled chain is cast unchecked to
     * Single<Result<*>>.
     */
    override fun fetchByKey(url: String): Single<Result<*>> {
        if (DateFormatter.configHolder.isEnabled()) {
            return apiEndpointProvider.getNotificationApi().getPaymentTypes(url)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(CardTransactionMapper()) as Single<Result<*>>

        } else return Single.just(Result<Any>(ErrorEntity(-2)))

    }
}
