/*
 * A claim subtype fixed to ClaimType2.HMR and -1, adding a mutable label.
 */
package com.elrifen.d_entity.bean

class HmrClaimEntity : ClaimEntity(ClaimType2.HMR, -1) {
    var label: String = ""
}
