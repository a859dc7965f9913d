/*
 * Serializable, cloneable holder for a person's contact details: two emails with confirmation
 * copies, an address, two phone numbers, work ZIP fields and three opt-in flags. The no-argument
 * constructor leaves every field at its default, and each secondary constructor first delegates to
 * it, then overwrites only the fields it takes.
 */
package com.elrifen.d_entity.bean

import java.io.Serializable

class ContactInfoEntity constructor() : Serializable, Cloneable {

    var contacts: MutableList<Any> = mutableListOf()
        /**
         * Only this class can replace the list reference; callers can still change the list's
         * contents.
         */
        private set

    var email1 = ""
    var confirmEmail1 = ""
    var email2: String? = ""
    var confirmEmail2 = ""

    var address: AddressEntity? = null
    var phone1: PhoneNumber? = null
    var phone2: PhoneNumber? = null

    var tags: List<Any> = emptyList()

    var workZip = ""
    var workZip4 = ""
    var isEmailOptIn: Boolean = false
    var isSmsOptIn: Boolean = false
    var isMailOptIn: Boolean = false

    /**
     * Sets one email, the address and phone1; confirmation emails and email2 stay empty, and
     * phone2 stays null.
     */
    constructor(
        email1: String,
        addressEntity: AddressEntity,
        phoneEntity: PhoneNumber,
        isEmailOptIn: Boolean,
        isSmsOptIn: Boolean,
        isMailOptIn: Boolean,
        workZip: String,
        workZip4: String
    ) : this() {
        this.email1 = email1
        this.address = addressEntity
        this.phone1 = phoneEntity
        this.isEmailOptIn = isEmailOptIn
        this.isSmsOptIn = isSmsOptIn
        this.isMailOptIn = isMailOptIn
        this.workZip = workZip
        this.workZip4 = workZip4
    }

    constructor(
        email1: String,
        confirmEmail1: String,
        email2: String,
        confirmEmail2: String,
        addressEntity: AddressEntity,
        phone1: PhoneNumber,
        phone2: PhoneNumber,
        isEmailOptIn: Boolean,
        isSmsOptIn: Boolean,
        isMailOptIn: Boolean,
        workZip: String,
        workZip4: String
    ) : this() {
        this.email1 = email1
        this.confirmEmail1 = confirmEmail1
        this.email2 = email2
        this.confirmEmail2 = confirmEmail2

        this.address = addressEntity
        this.phone1 = phone1
        this.phone2 = phone2
        this.isEmailOptIn = isEmailOptIn
        this.isSmsOptIn = isSmsOptIn
        this.isMailOptIn = isMailOptIn

        this.workZip = workZip
        this.workZip4 = workZip4
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the contacts list, address and phone
     * objects with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
