package com.elrifen.d_entity.bean

/**
 * The outcome of checking a new PIN against the PIN rules.
 */
enum class PinCreationResult {
    VALID_PIN,
    INVALID_NUMBER_OF_DIGITS,
    INVALID_NUMBER_OF_DISTINCT_NUMBERS,
    TOO_MANY_SEQUENTIAL_NUMBERS
}
