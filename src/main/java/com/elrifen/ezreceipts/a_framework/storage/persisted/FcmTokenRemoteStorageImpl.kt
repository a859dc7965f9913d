/*
 * Fetches this device's Firebase Cloud Messaging token as an RxJava Single and sends or deletes it
 * on a remote policy endpoint. The token fetch wraps Firebase's asynchronous task, and a companion
 * callback completes the emitter. The two network methods check network availability first, then
 * call the policy API, map the HTTP response, turn request errors into values through
 * RetrofitErrorMapper, and map the outcome to a Result. Without network, they return a Result
 * holding ErrorEntity(-2) and send no request.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.format.DateFormatter
import app.api.ApiRegistry
import app.dto.ForwardFcmPushNotificationDTO as ForwardFcmPushToken
import app.dto.ForwardFcmDTO as ForwardFcmRequest
import fcmstorage.FcmTokenRemoteStorage
import result.ErrorEntity
import result.Result
import app.mapping.PushNotificationMapper
import app.mapping.TextOptionsCall
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import logging.LoggerFactory
import logging.Logger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class FcmTokenRemoteStorageImpl @Inject constructor() : FcmTokenRemoteStorage
{

    // Field-injected, so it must be set before registerToken or fetchTokenStatus runs, or the
    // lateinit access throws.
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    companion object
    {
        private val logger: Logger = LoggerFactory.getInstance().getLogger(FcmTokenRemoteStorageImpl::class.java)

        private fun fetchToken(singleSubscriber: SingleEmitter<String>)
        {
            val primitiveIdTaskCallback = { taskResult: Task<String> ->
                this.onTokenComplete(singleSubscriber, taskResult)
            }
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    primitiveIdTaskCallback)
        }

        private fun onTokenComplete(singleSubscriber: SingleEmitter<String>, it: Task<String>)
        {
            // A failed task still emits onSuccess, with an empty string, so subscribers never get
            // onError from this Single and must check the value themselves.
            if (it.isSuccessful)
            {
                singleSubscriber.onSuccess(it.result.toString())
            }
            else
            {
                // fail safely
                singleSubscriber.onSuccess("")
                logger.logError(it.exception, true)
            }
        }
    }

    override fun fetchToken(): Single<String>
    {
        // Each subscription starts a new Firebase token request.
        return Single.create {
            return@create fetchToken(it)
        }
    }

    override fun registerToken(url: String, fcmToken: String): Single<Result<*>>
    {
        return if (DateFormatter.instance.isNetworkAvailable())
            this.apiEndpointProvider.getPolicyApi()
                    .updatePolicy(url, ForwardFcmRequest(ForwardFcmPushToken(fcmToken)))
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(PushNotificationMapper()) as Single<Result<*>>
        else
            Single.just(Result<Any>(ErrorEntity(-2)))
    }

    override fun fetchTokenStatus(url: String): Single<Result<*>>
    {
        return if (DateFormatter.instance.isNetworkAvailable())
            // This sends a delete request to url, and the response is mapped with TextOptionsCall
            // instead of PushNotificationMapper.
            this.apiEndpointProvider.getPolicyApi()
                    .deletePolicy(url)
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(TextOptionsCall()) as Single<Result<*>>
        else
            Single.just(Result<Any>(ErrorEntity(-2)))
    }

}
