/*
 * Fetches a user's enrolled plans through the login API's getEmployeeBenefit call, gated on
 * DateFormatter.ConfigHolder.isReady(). When that is false, it immediately emits
 * Result(ErrorEntity(-2)) as a value. Otherwise the response passes through DefaultHttpRequest,
 * RetrofitErrorMapper converts errors into values, and EnrolledPlansMapper shapes the result.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import result.ErrorEntity
import result.Result
import app.format.DateFormatter
import app.mapping.EnrolledPlansMapper
import plans.EnrolledPlansRemoteStorage
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Storage implementation for enrolled plans.
 */
class EnrolledPlansRemoteStorageImpl : EnrolledPlansRemoteStorage {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun fetchEnrolledPlans(userToken: String, id: Long, url: String): Single<*> {

        return when (DateFormatter.ConfigHolder.isReady()) {
            // The id is sent as its decimal string (42L becomes "42") with a fixed "0" as the
            // third argument. No subscribeOn is applied, so threading is left to the caller or the
            // API's adapter.
            true -> apiEndpointProvider.getLoginApi().getEmployeeBenefit(userToken, id.toString(), "0", url)
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(EnrolledPlansMapper())
            else -> {
                return Single.just<Result<String>>(Result<String>(ErrorEntity(-2)))
            }
        }
    }
}
