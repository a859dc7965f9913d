/*
 * Claim record fixed to type HC_PMP and sequence number 5, with extra fields.
 */
package com.elrifen.d_entity.bean

class HcPmpClaimEntity : BaseClaimEntity(claimType = ClaimType2.HC_PMP, sequenceNumber = 5) {

    var effectiveDate: Long = 0
    /**
     * Read-only, so it stays false.
     */
    val active = false
    var pending = false
    var code: String = ""
    var label = ""

    var isAttachmentIncluded = false
}
