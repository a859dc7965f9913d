/*
 * Fetches one page of account-statement data through the benefit-account API and emits the mapped
 * Result as a Single. apiEndpointProvider is field-injected and must be set before the call.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapping.AccountStatementMapper
import result.ErrorEntity
import result.Result
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import io.reactivex.rxjava3.core.Single
import statements.AccountStatementRemoteStorage
import javax.inject.Inject

class AccountStatementRemoteStorageImpl : AccountStatementRemoteStorage {


    @Inject
    lateinit var apiEndpointProvider: ApiRegistry


    override fun fetchAccountStatement(url: String, fromId: Long, toId: Long, pageNumber: Int, accountStartDate: String, accountEndDate: String, offset: Int, limit: Int): Single<*>{
        return if (DateFormatter.isNetworkAvailable()) {
            // DefaultHttpRequest maps the raw response first. onErrorReturn turns an error from
            // the call or from that map into RetrofitErrorMapper's value. AccountStatementMapper
            // then maps whichever value reached it.
            apiEndpointProvider.getBenefitAccountApi().enrollBenefitAccount(url, fromId, toId, pageNumber, accountStartDate, accountEndDate,
                    offset, limit)
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(AccountStatementMapper())
        } else {
            // When DateFormatter.isNetworkAvailable() is false, no request is made, and an
            // already-completed Result wrapping ErrorEntity(-2) is returned.
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }


}
