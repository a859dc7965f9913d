/*
 * Converts both ways through toModel and toEntity, each of which returns null for a null argument,
 * while the private phone helpers copy each phone field by field in either direction. readOnly
 * comes only from the isOnline flag. govEmail, alternateEmailSelection and the bubble messages are
 * neither read from nor written to the entity, so toModel leaves them at the ContactDetails
 * defaults.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import com.elrifen.d_entity.bean.AddressEntity
import com.elrifen.d_entity.bean.ContactInfoEntity
import com.elrifen.d_entity.bean.PhoneNumber

/**
 * Turns the contact info entity into the screen's ContactDetails and back. The zip+4 is the
 * address's postal code, the phone note the number as typed. Every call builds new objects.
 */
object ContactInfoMapper {

    /**
     * Without the contact feature (isOnline false) the details are read-only.
     */
    fun toModel(entity: ContactInfoEntity?, isOnline: Boolean): ContactDetails? {
        if (entity == null) return null
        return ContactDetails().apply {
            email1 = entity.email1
            confirmEmail1 = entity.confirmEmail1
            email2 = entity.email2 ?: ""
            confirmEmail2 = entity.confirmEmail2
            phone = toPhoneEntry(entity.phone1)
            phone2 = toPhoneEntry(entity.phone2)
            // Without an entity address the model keeps its own empty Address, so every address
            // field is an empty string and isInternational reports true.
            entity.address?.let { a ->
                address = ContactDetails.Address().apply {
                    mailAddress1 = a.street1
                    mailAddress2 = a.street2
                    city = a.city
                    state = a.state
                    zipCode = a.zip
                    postalCode = a.zip4
                    country = a.countryCode
                }
            }
            workZipCode = entity.workZip
            workZip4 = entity.workZip4
            isEmailOptIn = entity.isEmailOptIn
            isSmsOptIn = entity.isSmsOptIn
            isMailOptIn = entity.isMailOptIn
            // Example: isOnline false gives readOnly true, so isEnabled on the result is false.
            isReadOnly = !isOnline
        }
    }

    fun toEntity(model: ContactDetails?): ContactInfoEntity? {
        if (model == null) return null
        return ContactInfoEntity().apply {
            email1 = model.email1
            confirmEmail1 = model.confirmEmail1
            email2 = model.email2
            confirmEmail2 = model.confirmEmail2
            phone1 = toPhoneNumber(model.phone)
            phone2 = toPhoneNumber(model.phone2)
            // The AddressEntity constructor is called with positional arguments, so their order
            // must match its parameters; they follow the order in which toModel reads the address
            // entity.
            address = model.address.let {
                AddressEntity(it.mailAddress1, it.mailAddress2, it.city, it.state, it.zipCode, it.postalCode, it.country)
            }
            workZip = model.workZipCode
            workZip4 = model.workZip4
            isEmailOptIn = model.isEmailOptIn
            isSmsOptIn = model.isSmsOptIn
            isMailOptIn = model.isMailOptIn
        }
    }

    /**
     * The countries, code to name, in the order received.
     */
    fun toStateOptions(countries: Map<String, String>?): Map<String, String> = LinkedHashMap(countries ?: emptyMap())

    /**
     * A null phone yields an entry whose five fields are all empty strings; a null note on its own
     * also becomes an empty string.
     */
    private fun toPhoneEntry(phone: PhoneNumber?): ContactDetails.PhoneEntry = ContactDetails.PhoneEntry().apply {
        if (phone != null) {
            areaCode = phone.areaCode
            prefix = phone.prefix
            suffix = phone.suffix
            extension = phone.phoneExtension
            phoneNumber = phone.phoneNote ?: ""
        }
    }

    /**
     * This reverses toPhoneEntry, so a phone survives a toModel/toEntity round trip unchanged,
     * except that a null note comes back empty.
     */
    private fun toPhoneNumber(phone: ContactDetails.PhoneEntry): PhoneNumber = PhoneNumber().apply {
        areaCode = phone.areaCode
        prefix = phone.prefix
        suffix = phone.suffix
        phoneExtension = phone.extension
        phoneNote = phone.phoneNumber
    }
}
