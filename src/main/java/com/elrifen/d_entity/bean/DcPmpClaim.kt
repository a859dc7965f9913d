package com.elrifen.d_entity.bean

/**
 * Dependent care pay-my-provider claim: DC_PMP with sequence number 6. Unlike HcPmpClaimEntity,
 * the PMP fields carry their own names, and the signature payload is kept as in PayloadClaim.
 */
class DcPmpClaim : BaseClaimEntity(ClaimType2.DC_PMP, 6) {

    var payload: Any? = null
    var accountNumber: String = ""
    var invoiceNumber: String = ""
    var spendItMemberAccountId: Long = 0
    var recurring = false
    var hsaPmp = false
}
