/*
 * Remote lookup of a barcode string, emitting one result of unfixed type as a Single.
 */
package barcode

import io.reactivex.rxjava3.core.Single

interface BarcodeScannerRemoteStorage {
    fun lookupBarcode(barcode: String): Single<*>
}
