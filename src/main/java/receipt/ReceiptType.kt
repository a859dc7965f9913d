package receipt

import entity.DataType

/**
 * What a picked or downloaded file is taken as: a claim image or PDF, a Claims AI receipt, a
 * dependent's profile photo, or a downloaded card receipt.
 */
enum class ReceiptType {
    IMG_CLAIM,
    PDF,
    CLAIM_AI_RECEIPT,
    IMG_DEPENDENT_PROFILE,
    RECEIPT_IMG,
    RECEIPT_PDF;

    /**
     * The data type of the same name, under which the file is imported.
     */
    fun toDataType(): DataType = DataType.valueOf(name)
}
