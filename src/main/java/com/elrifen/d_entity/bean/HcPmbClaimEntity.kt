/*
 * Holds a mutable claim that starts manual, without attachment, not reimbursable, and with null
 * text fields.
 */
package com.elrifen.d_entity.bean

class HcPmbClaimEntity : BaseClaimEntity(ClaimType2.HC_PMB, 5) {
    var submissionMethod = ClaimFlowType.MANUAL

    var attachmentIncluded = false

    var referenceNumber: String? = null

    var claimantName: String? = null

    var reimbursable = false
}
