/*
 * Immutable data class for a claim's status result, so equality, hashing and copy come from its
 * fields.
 */
package com.elrifen.d_entity.bean

data class AiClaimStatusResponseEntity(
    val aiClaimId: String,
    val lineItems : List<AiClaimLineItemEntity>,
    val processingError: ProcessingError?,
    val status: ClaimStatus,
    val providerName: String?,
    val serviceDate: WWDate?,
    val supportedExpenseTypes: List<SupportedExpenseTypeEntity>
)
