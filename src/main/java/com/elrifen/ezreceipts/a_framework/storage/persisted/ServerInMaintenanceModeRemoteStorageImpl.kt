/*
 * Requests the base resource URL from the receipt API and turns the reply into a maintenance-mode
 * answer through MaintenanceResultMapper. When offline, it emits a Result wrapping ErrorEntity(-2)
 * without making a request.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import app.format.ConfigHolder
import result.ErrorEntity
import result.Result
import serverstate.ServerInMaintenanceModeRemoteStorage
import maintenance.MaintenanceResultMapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class ServerInMaintenanceModeRemoteStorageImpl : ServerInMaintenanceModeRemoteStorage {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun checkMaintenanceMode(): Single<Any> {
        return if (ConfigHolder.isNetworkAvailable()) {
            apiEndpointProvider.getReceiptApi().getReceipt(WageHttpRequest.buildResourceUrl(""))
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(MaintenanceResultMapper())
        } else {
            Single.just<Any?>(Result<Any>(ErrorEntity(-2)))
        }
    }
}
