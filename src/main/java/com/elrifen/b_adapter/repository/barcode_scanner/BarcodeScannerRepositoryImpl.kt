/*
 * Joins three storages for barcode scans: a remote lookup, a volatile slot holding a validation
 * and a persistent store of scan data found by id.
 */
package com.elrifen.b_adapter.repository.barcode_scanner

import barcode.BarcodeScannerRemoteStorage
import barcodestorage.BarcodeScannerVolatileStorage
import com.elrifen.d_entity.bean.BarcodeScansDataEntity
import com.elrifen.d_entity.bean.BarcodeValidationEntity
import io.reactivex.rxjava3.core.Single
import repository.ScanRepository
import result.Result
import server.ScanStore
import javax.inject.Inject

class BarcodeScannerRepositoryImpl : ScanStore {

    @Inject
    lateinit var barcodeScannerRemoteStorage: BarcodeScannerRemoteStorage

    @Inject
    lateinit var barcodeScannerVolatileStorage: BarcodeScannerVolatileStorage

    @Inject
    lateinit var barcodeScannerPersistentStorage: ScanRepository

    /**
     * Looks the barcode up remotely; only a successful validation is kept in the volatile
     * storage, where getScanData reads it.
     */
    override fun findScan(targetId: String): Single<*> {
        return barcodeScannerRemoteStorage.lookupBarcode(targetId)
            .doOnSuccess {
                // The remote Single is untyped, so its value is cast to Result; a value of any
                // other type makes the cast throw and the Single ends in an error.
                val result = it as Result<*>
                // A failed lookup leaves the previously stored validation in place.
                if (result.isSuccess()) {
                    barcodeScannerVolatileStorage.setBarcodeValidation(result.getData() as BarcodeValidationEntity)
                }
            }
    }

    override fun loadScan(id: String): BarcodeScansDataEntity {
        return barcodeScannerPersistentStorage.findScan(id)
    }

    override fun getScanData(): BarcodeValidationEntity? {
        return barcodeScannerVolatileStorage.get()
    }

    /**
     * type goes to the persistent store alongside the scan data.
     */
    override fun saveScan(barcodeScansDataEntity: BarcodeScansDataEntity, type: String) {
        barcodeScannerPersistentStorage.saveScan(barcodeScansDataEntity, type)
    }
}
