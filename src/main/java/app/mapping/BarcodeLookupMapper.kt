/*
 * Turns the raw text of a barcode lookup response into a BarcodeValidationEntity for the barcode
 * given to the constructor. The status is chosen from the response's first character.
 */
package app.mapping

import com.elrifen.d_entity.bean.BarcodeServiceStatus
import com.elrifen.d_entity.bean.BarcodeValidationEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.BarcodeLookupResultToEntityResultMapper.ParseException

class BarcodeLookupMapper (private val barcode: String) : BaseResultMapper() {
    override fun mapInput(i: Any?): Any? = try { toBarcodeResult(i as String?) }
                                          catch(e: ParseException) { null }

    protected fun toBarcodeResult(i: String?): BarcodeValidationEntity? {
        try {
            // A null or empty response is reported as the service being unavailable, with an empty
            // detail string.
            if (i.isNullOrEmpty()) {
                return BarcodeValidationEntity(BarcodeServiceStatus.BARCODE_SERVICE_UNAVAILABLE,
                                               barcode,
                                               "")

            } else {
                val firstChar = i?.get(0)
                // For example, "3- abc" gives BARCODE_MAY_BE_VALID, while '6' and any unlisted
                // character give BARCODE_NOT_FOUND.
                val status = when (firstChar) { '1','2' -> BarcodeServiceStatus.BARCODE_VALID
                                                '3','4' -> BarcodeServiceStatus.BARCODE_MAY_BE_VALID
                                                '5' -> BarcodeServiceStatus.BARCODE_INVALID
                                                '6' -> BarcodeServiceStatus.BARCODE_NOT_FOUND
                                                else -> BarcodeServiceStatus.BARCODE_NOT_FOUND }

                // Every "- " pair is removed, so "3- abc" is stored as "3abc".
                return BarcodeValidationEntity(status, barcode, i.replace("- ", ""))
            }

        }    catch(e: ParseException) {
            return null
        }
    }

    companion object
}
