/*
 * Fetches and updates a list of email options over a remote API, returning each outcome as an
 * untyped RxJava Single. Both methods first check DateFormatter.ConfigHolder.isReady(). If it is
 * false they skip the network and emit a Result wrapping ErrorEntity(-2) as a value rather than as
 * an error. When it is true, the call is subscribed on the IO scheduler, the response passes
 * through DefaultHttpRequest, RetrofitErrorMapper turns stream errors into emitted values, and a
 * final mapper shapes the result.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.dto.EmailOptionBase
import app.dto.EmailOptionsRequest
import result.ErrorEntity
import result.Result
import app.format.DateFormatter
import app.mapping.BeanListMapper
import app.mapping.TextOptionsCall
import app.storage.contract.LookupSource
import com.elrifen.d_entity.bean.ProfileOptionEntity
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Storage implementation for retrieving and updating email options
 */
class EmailOptionsRemoteStorageImpl : LookupSource {

    /**
     * Set by field injection; calling either method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun lookup(url: String): Single<*> {

        return when (DateFormatter.ConfigHolder.isReady()) {
            true -> {
                return apiEndpointProvider.getReportApi().getDraftSummary(url)
                        .subscribeOn(Schedulers.io())
                        .map(DefaultHttpRequest())
                        .onErrorReturn(RetrofitErrorMapper()::mapError)
                        .map(BeanListMapper())
            }
            else -> {
                // Subscribers get onSuccess here, not onError, so they must inspect the Result to
                // detect the not-ready case.
                return Single.just<Result<String>>(Result<String>(ErrorEntity(-2)))
            }
        }
    }

    /**
     * @see LookupSource.lookupIn
     */
    override fun lookupIn(emailOptions: List<*>, url: String): Single<*> {

        return when (DateFormatter.ConfigHolder.isReady()) {
            true -> {
                // Pre-sized to the input, since exactly one DTO is built per entity.
                val convertedEmailOptions = ArrayList<EmailOptionBase>(emailOptions.size)
                // Every element must be a ProfileOptionEntity; any other element type throws
                // ClassCastException synchronously from lookupIn, before a Single exists.
                for (entity in emailOptions as List<ProfileOptionEntity>) {
                    val emailOption = EmailOptionBase()
                    // Only optionId and enabled are copied; for example, an entity with optionId 7
                    // and enabled true becomes a DTO with id 7 and isOn true.
                    emailOption.id = entity.optionId
                    emailOption.isOn = entity.enabled
                    convertedEmailOptions.add(emailOption)
                }

                // Ends in TextOptionsCall rather than BeanListMapper, so the update emits a
                // differently shaped value than lookup.
                return apiEndpointProvider.getReportApi().updateDraftDetails(url, EmailOptionsRequest(convertedEmailOptions))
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
