/*
 * Builds a pre-enrollment URL from a string-resource template and the given enrollment type, and
 * calls it through the contact API. Offline it returns ErrorEntity(-2) without a request.
 * Otherwise the response goes through DefaultHttpRequest, RetrofitErrorMapper and
 * FedsEnrollmentUrlMapper to produce the Result.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.format.DateFormatter
import app.api.ApiRegistry
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import app.mapping.FedsEnrollmentUrlMapper
import settings.FedsEnrollmentRemoteStorage
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class FedsEnrollmentRemoteStorageImpl : FedsEnrollmentRemoteStorage
{

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun enroll(enrollmentType: String): Single<Result<*>>
    {
        // The format specifiers in the template are filled with enrollmentType. This runs before
        // the network check, so the URL is built even when offline.
        val preEnrollmentEndpoint: String
                = String.format(WageHttpRequest.getUrlTemplate(R.string.url_federal_preenrollment),
                enrollmentType)

        return if (DateFormatter.instance.isNetworkAvailable())
            // subscribeOn(Schedulers.io()) runs the request off the subscriber's thread; errors
            // become values before FedsEnrollmentUrlMapper runs.
            this.apiEndpointProvider.getContactApi()
                    .preEnroll(preEnrollmentEndpoint)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(FedsEnrollmentUrlMapper()) as Single<Result<*>>
        else Single.just(Result<Any>(ErrorEntity(-2)))

    }
}
