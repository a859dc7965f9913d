package entity

/**
 * The kind of data an import produces, one for each receipt type.
 */
enum class DataType {
    IMG_CLAIM,
    PDF,
    CLAIM_AI_RECEIPT,
    IMG_DEPENDENT_PROFILE,
    RECEIPT_IMG,
    RECEIPT_PDF
}
