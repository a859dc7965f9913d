/*
 * Reads and saves a text-options entry over the network as Rx Singles that complete with a Result.
 * Both calls first check a remote-enabled flag; when it is off they return a Result with
 * ErrorEntity(-2) and make no request. Otherwise the API call runs on the io scheduler. Transport
 * errors become Results via RetrofitErrorMapper, and the response is mapped to an EntryRecord. For
 * saves, convertToRequest builds the request body from the entry.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.dto.EmailOptionBase
import app.format.DateFormatter
import app.mapping.TextOptionsCall
import app.mapping.TextOptionsMapper
import app.storage.contract.KeyedLookupSource
import com.elrifen.d_entity.bean.EntryRecord
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import body.TextOptionItemBody
import body.TextOptionsBody
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

/**
 * Remote storage implementation for fetching TextOptions.
 */
class TextOptionsRemoteStorageImpl : KeyedLookupSource {

    /**
     * Must be injected before lookup or lookupWith is called.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    /**
     * Both lists keep the source order, and an empty source list gives an empty list in the body.
     */
    private fun convertToRequest(entry: EntryRecord): TextOptionsBody {
        // Convert email options to request bodies
        val profileOptions = entry.options
                .map { EmailOptionBase().apply {
                    id = it.optionId
                    isOn = it.enabled
                }
                }

        // Convert text options to item bodies
        val textOptionItems = entry.phones
                .map { TextOptionItemBody().apply {
                    name = it.name
                    code = it.code
                    id = it.id
                    description = it.description
                    sortOrder = it.sortOrder
                    label = it.label
                    value = it.value } }

        return TextOptionsBody().apply {
            this.profileOptions = profileOptions
            this.textOptions = textOptionItems
        }
    }

    override fun lookup(url: String): Single<Result<EntryRecord>> {
        return if (DateFormatter.ConfigHolder.isRemoteEnabled()) {
            // Real Implementation
            apiEndpointProvider.reportApi.getDraftDetails(url)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(TextOptionsMapper()) as Single<Result<EntryRecord>>
        } else {
            // Error state
            Single.just(Result(ErrorEntity(-2)))
        }
    }

    override fun lookupWith(url: String, textOptionsEntity: EntryRecord): Single<Result<EntryRecord>>? {
        // The try only covers building the chain, that is the body conversion and the saveDraft
        // call. Errors emitted later by the Single go to onErrorReturn instead.
        return try {
            if (DateFormatter.ConfigHolder.isRemoteEnabled()) {
                // Real Implementation
                apiEndpointProvider.reportApi.saveDraft(url, convertToRequest(textOptionsEntity))
                        .subscribeOn(Schedulers.io())
                        .map(DefaultHttpRequest())
                        .onErrorReturn(RetrofitErrorMapper()::mapError)
                        .map(TextOptionsCall()) as Single<Result<EntryRecord>>
            } else {
                // Error state
                Single.just(Result<EntryRecord>(ErrorEntity(-2)))
            }
        } catch (e: IOException) {
            // Callers must handle a null Single when building the request throws IOException.
            null
        }
    }
}
