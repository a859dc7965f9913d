/*
 * Two-factor delivery option compared by value on method type, contact and hint.
 */
package com.elrifen.d_entity.bean

import java.util.Objects

class TwoFaDeliveryOptions(val deliveryMethodType: String, val contact: String?, val hint: String?) {
    /**
     * Left out of equals and hashCode, so toggling it never changes hash-based lookups.
     */
    var selected = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so subclass instances never compare equal.
        if (javaClass != other?.javaClass) return false
        other as TwoFaDeliveryOptions
        return deliveryMethodType == other.deliveryMethodType && contact == other.contact && hint == other.hint
    }

    override fun hashCode(): Int {
        return Objects.hash(deliveryMethodType, contact, hint)
    }

    companion object
}
