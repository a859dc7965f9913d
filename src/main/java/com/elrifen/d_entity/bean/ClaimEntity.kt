/*
 * Abstract base holding the mutable fields every claim shares; subclasses set type and sequence
 * through the two-argument constructor.
 */
package com.elrifen.d_entity.bean

/**
 * Base entity for claims
 */
abstract class ClaimEntity() : Cloneable {

    /**
     * Null unless the two-argument constructor is used; only this class can reassign it.
     */
    var claimType: ClaimType2? = null
        private set
    var sequenceNumber: Int = -1

    var status: Int = 0
    var provider: ProviderEntity = ProviderEntity()
    var description: String = ""
    var note: String = ""
    var details: FilesEntity = FilesEntity()
    var summary: Items2 = Items2(mutableListOf(ClaimDocument()))

    constructor(claimType: ClaimType2, sequenceNumber: Int) : this() {
        this.claimType = claimType
        this.sequenceNumber = sequenceNumber
    }

    // Return ClaimEntity type instead of Object (default)
    public override fun clone(): ClaimEntity {
        // Object.clone copies fields shallowly, so provider, details and summary objects stay
        // shared with the original.
        return super.clone() as ClaimEntity
    }
}
