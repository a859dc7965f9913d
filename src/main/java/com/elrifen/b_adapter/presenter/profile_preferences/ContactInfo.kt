/*
 * Serializable, cloneable contact record holding email, a single phone string, postal address,
 * home and work phone entries, name, street, city, opt-in state and per-option text preferences,
 * with has-flags for email, phone and address. Its equals compares these fields one by one,
 * leaving out preferences, and hashCode returns the same value for every instance.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import app.billing.AddressInfo
import com.elrifen.d_entity.bean.EntryRecord.TextOptionEntry
import java.io.Serializable

class ContactInfo : Serializable, Cloneable {
    var email: String = ""
    var phone: String = ""
    var address: AddressInfo = AddressInfo()
    var hasEmail: Boolean = false
    var hasPhone: Boolean = false
    var hasAddress: Boolean = false
    var homePhone: PhoneNumbersList.PhoneEntry = PhoneNumbersList.PhoneEntry()
    var workPhone: PhoneNumbersList.PhoneEntry = PhoneNumbersList.PhoneEntry()
    var optedIn: Boolean = false
    var preferences: List<TextOptionEntry> = emptyList()
    var firstName: String = ""
    var lastName: String = ""
    var street: String = ""
    var city: String = ""

    /**
     * Two instances that differ only in preferences are equal. Because the javaClass check is
     * exact, an instance of a subclass never equals a plain ContactInfo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContactInfo

        if (hasPhone != other.hasPhone) return false
        if (hasEmail != other.hasEmail) return false
        if (hasAddress != other.hasAddress) return false
        if (address != other.address) return false
        if (email != other.email) return false
        if (street != other.street) return false
        if (homePhone != other.homePhone) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (phone != other.phone) return false
        if (city != other.city) return false
        if (workPhone != other.workPhone) return false
        if (optedIn != other.optedIn) return false


        return true
    }

    override fun hashCode(): Int {
        // Same value for every instance; equality is decided by equals.
        return javaClass.hashCode()
    }

    /**
     * Object.clone makes a shallow copy, so address, homePhone, workPhone and the preferences list
     * are shared with the original.
     */
    public override fun clone(): Any = super.clone()

}
