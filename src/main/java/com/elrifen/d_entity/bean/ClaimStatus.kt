package com.elrifen.d_entity.bean

/**
 * Status of an AI claim scan; statusCode is the constant's name.
 */
enum class ClaimStatus {
    SCAN_COMPLETE, PARTIAL_RESULT, SUCCEEDED, FAILED;

    val statusCode: String
        get() = name
}
