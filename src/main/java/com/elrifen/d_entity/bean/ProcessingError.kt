package com.elrifen.d_entity.bean

/**
 * Processing error of an AI claim scan; errorCode is the constant's name.
 */
enum class ProcessingError {
    NO_CONTENT,
    MULTIPLE_RECEIPTS,
    NO_TOTAL_AMOUNT,
    EXCEED_MAX_ITEM_COUNT,
    MISSING_ITEM_DESCRIPTION,
    AMOUNT_MISMATCH,
    NO_PRICE,
    NO_RX_OTC,
    TOTAL_AMOUNT_EXCEED_THRESHOLD,
    LINE_ITEM_MOUNT_EXCEED_THRESHOLD;

    val errorCode: String
        get() = name
}
