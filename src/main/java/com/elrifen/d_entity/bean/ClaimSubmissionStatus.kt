/*
 * Two submission outcomes, expedited or not, as plain enum constants.
 */
package com.elrifen.d_entity.bean

enum class ClaimSubmissionStatus { EXPEDITED_CLAIM_SUBMITTED, NON_EXPEDITED_CLAIM_SUBMITTED }
