package com.elrifen.ezreceipts.a_framework.storage.persisted

import P8.a_2
import app.api.ApiRegistry
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import app.format.DateFormatter
import instructions.CustomInstructionsRemoteStorage
import app.mapping.NullToEmptyStringMapper
import request.ExpenseRequest
import result.ErrorEntity
import result.Result
import y8.q_2
import javax.inject.Inject

class CustomInstructionsRemoteStorageImpl : CustomInstructionsRemoteStorage {
    /**
     * acctId and serviceMask go inside the ExpenseRequest, not the URL; NullToEmptyStringMapper is
     * applied last.
     */
    override fun fetchInstructions(url: String, acctId: Int, serviceMask: Long): q_2<Result<*>> {
        return when {
            DateFormatter.ConfigHolder.isAvailable() -> {
                this.apiEndpointProvider.authApi.postCustomInstrTxt(
                    url = url,
                    request = ExpenseRequest(acctId, serviceMask)
                )
                    .u(a_2.d())
                    .m(DefaultHttpRequest())
                    .o(RetrofitErrorMapper())
                    .m(NullToEmptyStringMapper())
            }
            else -> {
                // No request is made when configuration is unavailable; the caller gets
                // ErrorEntity(-2) instead.
                q_2.l(Result((ErrorEntity(-2))))
            }
        }
    }

    /**
     * Must be injected before fetchInstructions runs with configuration available.
     */
    @Inject lateinit var apiEndpointProvider: ApiRegistry
}
