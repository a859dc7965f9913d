package com.elrifen.d_entity.bean

/**
 * Why the claims AI could not read a receipt; each code has its own title and message on the
 * line-items screen.
 */
enum class ClaimsAiErrorCode {
    NO_DATA_FOUND,
    MULTIPLE_RECEIPTS,
    NO_TOTAL_AMOUNT,
    EXCEED_MAX_ITEM_COUNT,
    MISSING_IEM_DESCRIPTION,
    AMOUNT_MISMATCH,
    NO_PRICE,
    NO_RX_OTC,
    TOTAL_AMOUNT_EXCEEDS_THRESHOLD,
    GPT_FAILED,
    UNKNOWN_ERROR
}
