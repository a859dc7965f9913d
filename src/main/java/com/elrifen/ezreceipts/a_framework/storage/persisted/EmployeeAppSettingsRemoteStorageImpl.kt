/*
 * Reads employee app settings through the cookie-session API and writes a crash-report consent
 * flag through the preference API, each returning an untyped Single. Both methods are gated on
 * DateFormatter.ConfigHolder.isReady() and emit a Result holding ErrorEntity(-2) without a network
 * call when it is false. Otherwise the response flows through DefaultHttpRequest,
 * RetrofitErrorMapper converts failures into emitted values, and AppSettingsMapper or
 * TextOptionsCall produces the final result.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.dto.UpdateCrashReportsValueDTO
import app.dto.UpdateCrashReportsWrapperDTO
import result.ErrorEntity
import result.Result
import app.format.DateFormatter
import app.mapping.AppSettingsMapper
import app.mapping.TextOptionsCall
import app.service.ApiService
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Remote storage for employee app settings.
 */
class EmployeeAppSettingsRemoteStorageImpl : ApiService {

    /**
     * lateinit; it must be injected before submit or request runs.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    /**
     * @see ApiService.submit()
     */
    override fun submit(key: String?, employeeAppSettingsUrl: String): Single<*> {
        return when (DateFormatter.ConfigHolder.isReady()) {
            true -> {
                // Unlike request(), this chain has no .subscribeOn(Schedulers.io()) step. The cookie session API
                // receives the key as given, including null.
                return apiEndpointProvider.getCookieSessionApi().getSessionInfo(key, employeeAppSettingsUrl)
                        .map(DefaultHttpRequest())
                        .onErrorReturn(RetrofitErrorMapper()::mapError)
                        .map(AppSettingsMapper())
            }
            else -> {
                // The error is emitted as a success value, so callers check the Result rather than
                // relying on onError.
                return Single.just<Result<String>>(Result<String>(ErrorEntity(-2)))
            }
        }
    }

    /**
     * @see ApiService.request()
     */
    override fun request(url: String, enabled: Boolean): Single<*> {

        return when (DateFormatter.ConfigHolder.isReady()) {
            true -> {
                // The boolean is sent as a string; enabled = false yields "NO", and enabled = true
                // yields "YES".
                val updateCrashReportsValue = UpdateCrashReportsValueDTO(if (enabled) "YES" else "NO")
                // The value DTO is nested inside a wrapper DTO before being passed to
                // updateConsent.
                val updateCrashReportsWrapper = UpdateCrashReportsWrapperDTO(updateCrashReportsValue)
                // subscribeOn(Schedulers.io()) moves the subscription work off the caller's
                // thread.
                return apiEndpointProvider.getPreferenceApi().updateConsent(url, updateCrashReportsWrapper)
                        .subscribeOn(Schedulers.io())
                        .map(DefaultHttpRequest())
                        .onErrorReturn(RetrofitErrorMapper()::mapError)
                        .map(TextOptionsCall())
            }
            else -> {
                return Single.just<Result<String>>(Result<String>(ErrorEntity(-2)))
            }
        }
    }
}
