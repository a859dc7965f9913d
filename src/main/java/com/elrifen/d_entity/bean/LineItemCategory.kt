package com.elrifen.d_entity.bean

/**
 * Category of an AI claim line item; categoryCode is the constant's name.
 */
enum class LineItemCategory {
    ELIGIBLE, MID_CONFIDENCE, LOW_CONFIDENCE, INELIGIBLE, DUAL_PURPOSE, SCANNED;

    val categoryCode: String
        get() = name
}
