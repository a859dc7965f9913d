package com.elrifen.d_entity.bean

/**
 * Provider Entity
 */
class ProviderEntity : Cloneable {

    var group: AddressEntity? = null
    /**
     * Keeps -1 until a provider ID is assigned.
     */
    var providerId: Long = -1
    var name: String = ""
    var address: PhoneNumber? = null

    // Return ProviderEntity type instead of Object (default)
    public override fun clone(): ProviderEntity {
        // Shallow copy: group and address stay shared with the original.
        return super.clone() as ProviderEntity
    }
}
