/*
 * Posts the feedback text with the given url through the session API when the network check
 * passes. Both the response and any error are mapped into a single emitted value.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.mapping.TextOptionsCall
import settings.SettingsRemoteStorage
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import app.format.ConfigHolder
import app.profile.UserProfileRequest
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SettingsRemoteStorageImpl : SettingsRemoteStorage {

    /**
     * Must be injected before sendFeedback runs, or the lateinit read throws.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun sendFeedback(feedback: String, url: String): Single<Any> {
        return if (ConfigHolder.isNetworkAvailable()) {
            apiEndpointProvider.getSessionApi().saveUserProfile(UserProfileRequest(feedback), url)
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(TextOptionsCall())
        } else {
            // Offline path sends no request and emits a Result holding error code -2.
            Single.just<Any?>(Result<Any>(ErrorEntity(-2)))
        }
    }
}
