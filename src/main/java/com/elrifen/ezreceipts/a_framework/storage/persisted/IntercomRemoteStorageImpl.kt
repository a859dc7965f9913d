package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapping.IntercomSettingsResultMapper
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.comm.net.http.request.PathEncoder
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import intercomstorage.IntercomRemoteStorage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import result.ErrorEntity
import result.Result
import javax.inject.Inject

/**
 * Fetches the Intercom settings of a user (its id, user hash and chat attributes) and maps them to
 * the IntercomSettings entity.
 */
class IntercomRemoteStorageImpl @Inject constructor() : IntercomRemoteStorage {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun createIntercomUserHash(userName: String): Single<Result<*>> {
        // Offline, no request is sent and an error result with code -2 is returned at once.
        return if (DateFormatter.isNetworkAvailable()) {
            // The username is path-encoded before it goes into the URL template.
            apiEndpointProvider.settingsApi.getCompany(
                String.format(
                    WageHttpRequest.getUrlTemplate(ResourceIds2.intercomSettingsUrl),
                    PathEncoder.encodePath(userName)
                )
            )
                .subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(IntercomSettingsResultMapper()) as Single<Result<*>>
        } else {
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }
}
