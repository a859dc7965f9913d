/*
 * Carries one authenticator's id, type, status, channel and display name plus a mutable selection
 * flag, with value equality over all six.
 */
package com.elrifen.d_entity.bean

class AuthenticatorEntity(
    val id: String,
    val authenticatorType: String,
    private val active: Boolean,
    private val oobChannel: String,
    val name: String,
    var selected: Boolean = false
) {
    /**
     * Includes the mutable selected flag, so the same authenticator compares unequal before and
     * after it is selected.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticatorEntity) return false

        if (id != other.id) return false
        if (authenticatorType != other.authenticatorType) return false
        if (active != other.active) return false
        if (oobChannel != other.oobChannel) return false
        if (name != other.name) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * Hashes the same six fields as equals, so toggling selected on an instance held in a hash set
     * or used as a map key leaves it under a stale hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + authenticatorType.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + oobChannel.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthenticatorEntity(id=$id, authenticatorType=$authenticatorType, isActive=$active, oobChannel=$oobChannel, name=$name, isSelected=$selected)"
    }


}
