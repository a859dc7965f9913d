/*
 * Holds a barcode validation result: set stores one, and get reads it back or gives null.
 */
package barcodestorage

import com.elrifen.d_entity.bean.BarcodeValidationEntity

interface BarcodeScannerVolatileStorage {
    fun setBarcodeValidation(barcodeValidationEntity: BarcodeValidationEntity)
    fun get(): BarcodeValidationEntity?
}
