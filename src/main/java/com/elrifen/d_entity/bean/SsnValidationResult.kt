/*
 * Outcome of an SSN check: valid, invalid, wrong size, or mismatched.
 */
package com.elrifen.d_entity.bean

enum class SsnValidationResult { SSN_VALID, SSN_INVALID, SSN_INCORRECT_SIZE, SSN_NOT_MATCHING }
