/*
 * Wraps two remote lookups, each returning a Single that emits one mapped value. Both methods
 * check DateFormatter.ConfigHolder.isAvailable() first. When it is false they emit a Result
 * holding ErrorEntity(-2) and send no request. Otherwise they call loginApi on the injected
 * ApiRegistry, subscribe on the IO scheduler, map the raw response, turn failures into values and
 * apply a mapper that differs per method.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import io.reactivex.rxjava3.schedulers.Schedulers
import app.api.ApiRegistry
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import commuter.CommuterRemoteStorage
import app.format.DateFormatter
import app.mapping.CommuterBenefitCardMapper
import app.mapping.CommuterBenefitsMapper
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class CommuterRemoteStorageImpl() : CommuterRemoteStorage {
    /**
     * Only the available branches read this field. It must be injected before they run, or the
     * lateinit read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun fetchUserData(authToken: String?, url: String): Single<*> {
        return when {
            DateFormatter.ConfigHolder.isAvailable() -> {
                // onErrorReturn comes after the DefaultHttpRequest map, so it catches failures
                // from both the network and that map. CommuterBenefitCardMapper then receives
                // successes and mapped errors alike.
                apiEndpointProvider
                    .loginApi
                    .getEmployees(authToken, url)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(CommuterBenefitCardMapper())
            }
            else -> {
                Single.just(Result<Any>((ErrorEntity(-2))))
            }
        }
    }

    override fun fetchUrlData(userToken: String, url: String): Single<*> {
        return when {
            DateFormatter.ConfigHolder.isAvailable() -> {
                apiEndpointProvider
                    .loginApi
                    .getSessionDetails(userToken, url)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(CommuterBenefitsMapper())
            }
            else -> {
                Single.just(Result<Any>((ErrorEntity(-2))))
            }
        }
    }
}
