/*
 * Fetches one page of transaction summary data for a benefit eligibility and participant through
 * loginApi and returns it as an RxJava Single. When ConfigHolder reports no network, it returns a
 * Result with ErrorEntity(-2) without making a request.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.mapping.ClaimsActivityMapper
import app.format.ConfigHolder
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import factories.KeyFactory2
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import result.ErrorEntity
import result.Result

/**
 * Remote persisted storage impl for claims and activity.
 */
class ClaimsAndActivityRemoteStorageImpl : KeyFactory2 {

    /**
     * Injected before create is called; as a lateinit property it throws if read earlier.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    /**
     * The numeric arguments are sent as decimal strings, so pageNumber 2 becomes "2". The reply
     * passes through DefaultHttpRequest, then RetrofitErrorMapper on failure, then
     * ClaimsActivityMapper.
     */
    override fun create(
        url: String, benEligibilityId: Long,
        transactionType: String, pageNumber: Int, participantId: Int
    ): Single<*> {
        if (ConfigHolder.isNetworkAvailable()) {
            return apiEndpointProvider.loginApi
                .getTransactionSummary(
                    url,
                    benEligibilityId.toString(),
                    transactionType,
                    pageNumber.toString(),
                    participantId.toString()
                ).map(DefaultHttpRequest()).onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(ClaimsActivityMapper())
        } else {
            return Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }
}
