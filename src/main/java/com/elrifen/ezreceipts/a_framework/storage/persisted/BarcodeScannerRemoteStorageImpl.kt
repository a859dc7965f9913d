/*
 * Looks up a scanned barcode on the server and emits the mapped result as a Single. The URL comes
 * from the template registered for ResourceIds.barcodeLookup, with the encoded barcode filled in.
 * The response then passes through BarcodeValidationResponseMapper and RetrofitErrorMapper, and
 * finally through a BarcodeLookupMapper built with the original barcode.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapping.BarcodeLookupMapper
import app.mapping.BarcodeValidationResponseMapper
import result.ErrorEntity
import result.Result
import barcode.BarcodeScannerRemoteStorage
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.comm.net.http.request.PathEncoder
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class BarcodeScannerRemoteStorageImpl : BarcodeScannerRemoteStorage {


    @Inject
    lateinit var apiEndpointProvider: ApiRegistry


    override fun lookupBarcode(barcode: String): Single<*> {

        return if (DateFormatter.isNetworkAvailable()) {

            val urlTemplate = WageHttpRequest.getUrlTemplate(ResourceIds.barcodeLookup)
            // PathEncoder.encodePath runs on the raw barcode before String.format substitutes it
            // into the template.
            val uri = String.format(urlTemplate, PathEncoder.encodePath(barcode))
            apiEndpointProvider.benefitApi.lookup(uri)
                    .map(BarcodeValidationResponseMapper())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(BarcodeLookupMapper(barcode))

        } else {
            // Offline, neither the template nor the API is touched, and the lookup returns
            // Result(ErrorEntity(-2)).
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }


    class ArrayOutOfBoundsException : RuntimeException()

}
