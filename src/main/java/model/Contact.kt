package model

import java.io.Serializable

/**
 * The contact part of the user profile: address, phone, e-mail addresses and what may be
 * changed.
 */
class Contact : Serializable {
    var headers: List<Alert> = ArrayList()

    var isAddressUpdateAllowed = false

    var isForeignAddressAllowed = false

    var isWorkZipMandatory = false

    var address = Address()

    var workZip = ""

    var workZip4 = ""

    var phone = PhoneNumber()

    val tplEmails: MutableList<String> = ArrayList()

    var email = ""
}
