package com.elrifen.d_entity.bean

/**
 * Why the add-patient form's dependent could not be submitted.
 */
enum class SubmitErrorType { DUPLICATE_DEPENDENT, INVALID_INFORMATION, DEPENDENT_NOT_VALID }
