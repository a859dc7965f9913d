package com.elrifen.d_entity.bean

/**
 * The outcome of comparing an entered PIN with the saved one.
 */
enum class PinCheckResult { PIN_VALID, PIN_NOT_MATCHING, PIN_TOO_MANY_ATTEMPTS }
