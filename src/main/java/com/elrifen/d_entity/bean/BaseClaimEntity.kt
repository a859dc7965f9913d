package com.elrifen.d_entity.bean

/**
 * A provider-based claim that also covers a service date range. Both dates stay null until set.
 */
abstract class BaseClaimEntity(
    claimType: ClaimType2,
    sequenceNumber: Int
) : ProviderBasedClaimEntity(claimType, sequenceNumber) {

    var startDate: WWDate? = null
    var endDate: WWDate? = null
}
