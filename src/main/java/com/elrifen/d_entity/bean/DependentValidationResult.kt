package com.elrifen.d_entity.bean

/**
 * The outcome of checking a new dependent against the existing ones.
 */
enum class DependentValidationResult { VALID, DUPLICATE_DEPENDENT, INVALID_INFORMATION, DEPENDENT_NOT_VALID }
