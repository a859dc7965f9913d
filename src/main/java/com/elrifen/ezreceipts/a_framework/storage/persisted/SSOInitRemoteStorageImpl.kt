/*
 * Requests the SSO initialisation document from the tax API and wraps the parsed payload in a
 * Result. The caller passes either a full URL or an empty one, and an empty one is replaced by a
 * URL built from a resource template. When offline, it emits a Result wrapping ErrorEntity(-2)
 * without making a request.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.mapping.SsoInitResponseParser
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.comm.net.http.request.PathEncoder
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import app.format.ConfigHolder
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import sso.SsoInitRemoteStorage
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class SSOInitRemoteStorageImpl : SsoInitRemoteStorage {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun getSSOInit(url: String, paramsValues: Array<String>): Single<Any> {
        var url: String = url
        // Only this branch reads paramsValues, and it needs at least one element, or the indexing
        // throws ArrayIndexOutOfBoundsException.
        if (url.isEmpty()) {
            url = String.format(
                WageHttpRequest.getResourceUrl(ResourceIds2.ssoInitUrl),
                PathEncoder.encodePath(paramsValues[0])
            )
        }
        return if (ConfigHolder.isNetworkAvailable()) {
            apiEndpointProvider.getTaxApi().getXmlDocument(url)
                .subscribeOn(Schedulers.io())
                .map(SsoInitResponseParser())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .cast(ResponseResult::class.java)
                .map { result: ResponseResult -> Result(result.data) }
        } else {
            Single.just<Any?>(Result<Any>(ErrorEntity(-2)))
        }
    }
}
