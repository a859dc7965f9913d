/*
 * Outcome of a phone number check: valid, invalid, or duplicate.
 */
package com.elrifen.d_entity.bean

enum class PhoneValidationResult { VALID, INVALID, DUPLICATE }
