/*
 * Stores a barcode validation result in the shared value slot of VolatileValueStorage and reads it
 * back, passing an empty slot through as null.
 */
package app.storage

import barcodestorage.BarcodeScannerVolatileStorage
import com.elrifen.d_entity.bean.BarcodeValidationEntity

class BarcodeValidationStorage :
	VolatileValueStorage(), BarcodeScannerVolatileStorage {
	override fun setBarcodeValidation(barcodeValidationEntity: BarcodeValidationEntity) {
		setValue(barcodeValidationEntity)
	}

	override fun get(): BarcodeValidationEntity? {
		return getValue() as BarcodeValidationEntity?
	}
}
