/*
 * Parses a healthCare element into a HealthCare2 by adding isServiceEndDateRequired to the child
 * tags CareDTOParser handles and forwarding every other tag to it.
 */
package com.elrifen.ezreceipts.a_framework.api.parser

import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException
import java.io.IOException
import model.AttrRes
import model.HealthCare2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class HealthCareParser constructor(parser: XmlPullParser) :
    CareDTOParser(parser, "healthCare") {
    init {
        result = HealthCare2()
    }

    @Throws(
        TextParserException::class,
        IOException::class,
        XmlPullParserException::class
    )
    override fun parseChildren(attrRes: AttrRes?) {
        parseHealthCareFields(attrRes as HealthCare2?)
    }

    @Throws(
        TextParserException::class,
        IOException::class,
        XmlPullParserException::class
    )
    protected fun parseHealthCareFields(healthCare: HealthCare2?) {
        if (isStartTag("isServiceEndDateRequired")) {
            // Only the exact text YES sets true. When healthCare is null, the safe-call assignment
            // skips evaluating nextText, so that element's text is left unread.
            healthCare?.isServiceEndDateRequired = "YES" == parser.nextText()
        } else {
            super.parseChildren(healthCare)
        }
    }

    companion object {}
}
