/*
 * Extensible claim passing type and sequence to ClaimEntity, adding a nullable provider beside the
 * inherited one.
 */
package com.elrifen.d_entity.bean

open class ProviderBasedClaimEntity(
    claimType: ClaimType2,
    sequenceNumber: Int
) : ClaimEntity(claimType, sequenceNumber) {

    var claimProvider: ProviderEntity? = null
}
