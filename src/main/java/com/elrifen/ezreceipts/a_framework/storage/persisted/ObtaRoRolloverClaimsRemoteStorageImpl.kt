/*
 * Fetches and submits rollover-claim records through the notification API of the injected
 * ApiRegistry, returning each outcome as an RxJava Single of Result. Every request runs on the io
 * scheduler and passes through DefaultHttpRequest. Stream errors become values via
 * RetrofitErrorMapper, and the result is then mapped by RolloverClaimMapper or
 * ClaimResponseMapper. Both fetch methods return an ErrorEntity(-2) result without any request
 * when DateFormatter.isEnabled() is false.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import io.reactivex.rxjava3.functions.Function
import app.api.ApiRegistry
import app.dto.TransactionDetail
import app.format.DateFormatter
import app.mapping.RolloverClaimMapper
import com.elrifen.d_entity.bean.TransactionVisibility
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.ReportService
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ObtaRoRolloverClaimsRemoteStorageImpl : ReportService {

    /**
     * Must be injected before any network call; the disabled branches return before reading it.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun fetchDetail(pageIndex: Int, pageSize: Int, url: String): Single<Result<*>> {
        // Checked when fetchDetail is called, not when the Single is subscribed.
        if (!DateFormatter.isEnabled()) {
            return Single.just(Result<Any>(ErrorEntity(-2)))
        } else {
            return apiEndpointProvider.notificationApi
                .getPagedRecords(url, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(RolloverClaimMapper()) as Single<Result<*>>
        }
    }

    override fun submitList(url: String, hideUnhideClaims: List<*>): Single<Result<*>?> {
        val rolloverList = mutableListOf<TransactionDetail>()
        // A non-TransactionVisibility element throws ClassCastException here, before any Single
        // exists; an empty list is uploaded as empty.
        hideUnhideClaims.forEach({
            rolloverList.add(
                TransactionDetail(
                    (it as TransactionVisibility).transactionDetailId,
                    it.isHidden
                )
            )
        })
        // This path has no DateFormatter.isEnabled() check.
        return apiEndpointProvider.notificationApi
            .uploadItems(url, rolloverList)
            .subscribeOn(Schedulers.io())
            .map(DefaultHttpRequest())
            .onErrorReturn(RetrofitErrorMapper()::mapError)
            .cast(ResponseResult::class.java)
            .map(ClaimResponseMapper)
    }

    override fun fetchReport(
        pageIndex: Int,
        pageSize: Int,
        url: String,
        groupBy: String,
        sortBy: String
    ): Single<Result<*>> {
        if (!DateFormatter.isEnabled()) {
            return Single.just(Result<Any>(ErrorEntity(-2)))
        } else {
            return apiEndpointProvider.notificationApi
                .searchRecords(url, pageIndex, pageSize, groupBy, sortBy)
                .subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(RolloverClaimMapper()) as Single<Result<*>>
        }
    }

    private object ClaimResponseMapper : Function<ResponseResult, Result<*>?>{

        /**
         * Ignores the response and always yields a Result wrapping null.
         */
        override fun apply(it: ResponseResult): Result<*>? {
            return Result<Any?>(null)
        }
    }
}
