/*
 * Pairs a barcode and a result title with a BarcodeServiceStatus, and compares and hashes by value
 * across all three.
 */
package com.elrifen.d_entity.bean

class BarcodeValidationEntity(
        val barcodeValidationStatus: BarcodeServiceStatus,
        val barcode: String,
        val resultTitle: String
) {
    /**
     * The status is compared through its own equals, so this check only means what
     * BarcodeServiceStatus defines equality to be.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BarcodeValidationEntity) {
            return false
        }

        if (barcodeValidationStatus != other.barcodeValidationStatus) {
            return false
        }
        if (barcode != other.barcode) {
            return false
        }
        if (resultTitle != other.resultTitle) {
            return false
        }
        return true
    }

    /**
     * With status hash s, barcode hash b and title hash t, the result is 961s + 31b + t, wrapping
     * on Int overflow.
     */
    override fun hashCode(): Int {
        var result = barcodeValidationStatus.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + resultTitle.hashCode()
        return result
    }

    override fun toString(): String = "BarcodeValidationEntity(barcodeValidationStatus=$barcodeValidationStatus, barcode=$barcode, resultTitle=$resultTitle)"


}
