package app.storage

import barcode.BarcodeValidationHolder
import com.elrifen.d_entity.bean.BarcodeValidationEntity

class BarcodeValidationStorage :
	VolatileValueStorage(), BarcodeValidationHolder {
	override fun setBarcodeValidation(barcodeValidationEntity: BarcodeValidationEntity) {
		setValue(barcodeValidationEntity)
	}

	override fun get(): BarcodeValidationEntity? {
		// Null until a validation result is set; there is no default.
		return getValue() as BarcodeValidationEntity?
	}
}
