/*
 * Sends an ExpenseRequest built from the account id and service mask through the auth API's
 * submitExpense and returns the outcome as a Single of Result. When the config holder reports
 * unavailable, it returns an ErrorEntity(-2) result instead. The pipeline runs on the IO scheduler
 * and passes through DefaultHttpRequest, RetrofitErrorMapper and NullToEmptyStringMapper.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import io.reactivex.rxjava3.schedulers.Schedulers
import app.api.ApiRegistry
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import app.format.DateFormatter
import instructions.CustomInstructionsRemoteStorage
import app.mapping.NullToEmptyStringMapper
import app.expense.ExpenseRequest
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class CustomInstructionsRemoteStorageImpl : CustomInstructionsRemoteStorage {
    override fun fetchInstructions(url: String, acctId: Int, serviceMask: Long): Single<Result<*>> {
        return when {
            DateFormatter.ConfigHolder.isAvailable() -> {
                // Errors are turned into results before NullToEmptyStringMapper, so that mapper
                // runs on success and error results alike.
                this.apiEndpointProvider.authApi.submitExpense(
                    url,
                    ExpenseRequest(acctId, serviceMask)
                )
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(NullToEmptyStringMapper()) as Single<Result<*>>
            }
            else -> {
                // Emitted without any network call, so the injected provider is not touched on
                // this path.
                Single.just(Result<Any>((ErrorEntity(-2))))
            }
        }
    }

    /**
     * This lateinit field must be injected before the available branch runs, or reading it throws.
     */
    @Inject lateinit var apiEndpointProvider: ApiRegistry
}
