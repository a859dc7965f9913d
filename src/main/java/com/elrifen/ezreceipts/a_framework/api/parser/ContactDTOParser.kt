/*
 * Reads one contact element from a shared pull parser into a Contact. parseInternal walks events
 * until it reaches END_DOCUMENT or the closing tag named tagName. Along the way it fills the alert
 * headers, the YES/NO flags, the address, the work zip, the phone and the emails. parsePhone takes
 * over at a phone start tag and consumes events up to the matching end tag. Each nextText call
 * reads an element's text and leaves the cursor on that element's end tag, so the loop's next()
 * moves on to the following event.
 */
package com.elrifen.ezreceipts.a_framework.api.parser

import java.io.IOException
import model.Address
import model.Alert
import model.Contact
import model.PhoneNumber
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ContactDTOParser(parser: XmlPullParser) : TaggedXmlParser(parser, "contact") {
    // Fill in the information.
    private val result: Contact

    init {
        result = Contact()
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun parsePhone(): PhoneNumber? {
        val phone = PhoneNumber()
        // Stops at the phone end tag. Tags with other names are skipped.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (isStartTag("areaCode")) {
                phone.areaCode = parser.nextText()
            } else if (isStartTag("prefix")) {
                phone.prefix = parser.nextText()
            } else if (isStartTag("suffix")) {
                phone.suffix = parser.nextText()
            } else if (isStartTag("extension")) {
                phone.extension = parser.nextText()
            } else if (isStartTag("phoneNumber")) {
                phone.phoneNumber = parser.nextText()
            } else if (isEndTag("phone")) {
                return phone
            }
        }
        // This is reached only if the document ends before the phone end tag. The caller's !! then
        // throws NullPointerException.
        return null
    }

    @Override
    override fun parseInternal(): Contact {
        // Internal class instances to hold temporary data while we parse.
        var headers: MutableList<Alert> = ArrayList()
        var header: Alert = Alert()
        var address: Address = Address()
        var inTplEmails = false

        // Parse the stream until either we get to the endtag for this element, or we run out of elements.
        while (parser.next() != XmlPullParser.END_DOCUMENT && (!isActive || !isEndTag(tagName))) {
            if (isStartTag("headers")) {
                headers = ArrayList()
            } else if (isStartTag("header")) {
                header = Alert()
            } else if (isStartTag("title")) {
                header.title = parser.nextText()
            } else if (isStartTag("message")) {
                header.message = parser.nextText()
            } else if (isEndTag("header")) {
                // A header is added only at its end tag, after both its title and its message have
                // been read.
                headers.add(header)
            } else if (isEndTag("headers")) {
                // Publishes a copy, so headers added later in the same pass do not change
                // result.headers.
                result.headers = headers.toList()
            } else if (isStartTag("addressUpdateAllowed")) {
                // Only the exact text YES sets the flag. Text such as "yes", "Y" or an empty value
                // gives false.
                result.isAddressUpdateAllowed = "YES" == parser.nextText()
            } else if (isStartTag("isForeignAddressAllowed")) {
                result.isForeignAddressAllowed = "YES" == parser.nextText()
            } else if (isStartTag("IsworkZipMandatory")) {
                result.isWorkZipMandatory = "YES" == parser.nextText()
            } else if (isStartTag("address")) {
                address = Address()
            } else if (isStartTag("street1")) {
                address.street1 = parser.nextText()
            } else if (isStartTag("street2")) {
                address.street2 = parser.nextText()
            } else if (isStartTag("city")) {
                address.city = parser.nextText()
            } else if (isStartTag("state")) {
                address.state = parser.nextText()
            } else if (isStartTag("zip")) {
                address.zip = parser.nextText()
            } else if (isStartTag("zip4")) {
                address.zip4 = parser.nextText()
            } else if (isStartTag("countryCode")) {
                address.countryCode = parser.nextText()
            } else if (isEndTag("address")) {
                // The address is stored only at its end tag. A contact with no address element
                // keeps whatever address Contact holds by default.
                result.address = address
            } else if (isStartTag("workZip")) {
                result.workZip = parser.nextText()
            } else if (isStartTag("workZip4")) {
                result.workZip4 = parser.nextText()
            } else if (isStartTag("phone")) {
                // A phone element that never closes makes parsePhone return null, and this line
                // then throws.
                result.phone = parsePhone()!!
            } else if (isStartTag("email")) {
                val email: String = parser.nextText()
                // inTplEmails separates emails inside tplEmails, which are appended, from a
                // standalone email, which overwrites result.email. For example,
                // <email>a</email><tplEmails><email>b</email><email>c</email></tplEmails> gives
                // email a and tplEmails [b, c].
                if (inTplEmails) {
                    result.tplEmails.add(email)
                } else {
                    result.email = email
                }
            } else if (isStartTag("tplEmails")) {
                // The flag is reset at the tplEmails end tag, so an email that comes after that
                // tag sets result.email again.
                inTplEmails = true
            } else if (isEndTag("tplEmails")) {
                inTplEmails = false
            }
        }
        return result
    }

    companion object {}
}
