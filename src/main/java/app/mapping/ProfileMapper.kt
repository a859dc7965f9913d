/*
 * Converts a ContactInfo model into a ContactInfoEntity. Address fields are copied one to one,
 * phone and email items are sorted by type tag into a first and second slot, alerts become header
 * entries, and "YES" strings become opt-in booleans. mapInput casts the untyped input and hands it
 * to convert, returning null only when the mapper exception is thrown.
 */
package app.mapping

import com.elrifen.d_entity.bean.AddressEntity
import com.elrifen.d_entity.bean.ContactInfoEntity
import com.elrifen.d_entity.bean.HeaderEntity
import com.elrifen.d_entity.bean.PhoneNumber
import com.elrifen.ezreceipts.a_framework.storage.mappers.ContactInfoToEntityResultMapper
import model.ContactInfo

class ProfileMapper : BaseResultMapper() {
    /**
     * A null or non-ContactInfo input fails the cast, and that exception is not caught here.
     */
    public override fun mapInput(o: Any?): Any? {
        try {
            return this.convert(o as ContactInfo)
        } catch (e: ContactInfoToEntityResultMapper.Exception) {
            return null
        }
    }

    protected fun convert(inData: ContactInfo): ContactInfoEntity {

        val addressEntity = AddressEntity()
        addressEntity.street1 = inData._address._street1
        addressEntity.street2 = inData._address._street2
        addressEntity.city = inData._address._city
        addressEntity.zip = inData._address._zip
        addressEntity.zip4 = inData._address._zip4
        addressEntity.countryCode = inData._address._countryCode
        addressEntity.state = inData._address._state

        val phone1 = PhoneNumber()
        val phone2 = PhoneNumber()

        // Items with any other type are skipped. When several items share a tag, the last one wins
        // because each overwrites the same slot. A slot with no match keeps its freshly
        // constructed PhoneNumber.
        if (inData._phones != null) {
            if (inData._phones!!.getItems() != null) {
                for (p in inData._phones!!.getItems()!!) {
                    if (p._type == "PROFILE") {
                        phone1.phoneExtension = p._extension
                        phone1.phoneNote = p._phoneNumber
                        phone1.areaCode = p._areaCode
                        phone1.prefix = p._prefix
                        phone1.suffix = p._suffix
                    }
                    if (p._type == "SECONDARY_COMMUNICATION") {
                        phone2.phoneExtension = p._extension
                        phone2.phoneNote = p._phoneNumber
                        phone2.areaCode = p._areaCode
                        phone2.prefix = p._prefix
                        phone2.suffix = p._suffix
                    }
                }
            }
        }


        // Both start as "" so a missing tag yields an empty string, but a matching item can still
        // assign a null value.
        var email1 : String? = ""
        var email2 : String? = ""

        if (inData._emails != null) {
            if (inData._emails!!.getItems() != null) {
                for (e in inData._emails!!.getItems()!!) {
                    if (e._type == "PROFILE") {
                        email1 = e._value
                    }
                    if (e._type == "SECONDARY_COMMUNICATION") {
                        email2 = e._value
                    }
                }
            }
        }

        val contactInfoEntity = ContactInfoEntity()
        // Alerts are appended in their list order, each as a title and message pair.
        if (inData._alerts != null) {
            if (inData._alerts!!.getItems() != null) {
                for (alert in inData._alerts!!.getItems()!!) {
                    contactInfoEntity.contacts.add(HeaderEntity(alert._title, alert._message))
                }
            }
        }

        // Only email1 is coerced back to "" when null; email2 may stay null.
        contactInfoEntity.email1 = email1 ?: ""
        contactInfoEntity.email2 = email2
        contactInfoEntity.address = addressEntity
        contactInfoEntity.phone1 = phone1
        contactInfoEntity.phone2 = phone2
        // The comparison is case-sensitive, so "yes", null or any other value gives false.
        contactInfoEntity.isEmailOptIn = "YES" == inData._emailOptIn
        contactInfoEntity.isSmsOptIn = "YES" == inData._smsOptIn
        contactInfoEntity.isMailOptIn = "YES" == inData._mailOptIn
        contactInfoEntity.workZip = inData._workZip
        contactInfoEntity.workZip4 = inData._workZip4

        return contactInfoEntity
    }
}
