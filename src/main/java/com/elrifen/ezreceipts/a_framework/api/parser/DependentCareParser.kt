/*
 * Parses a dependentCare element into a DependentCare2 by reusing CareDTOParser's shared
 * care-element parsing and adding one field: parseChildren handles isDobRequiredForClaims and
 * passes every other child tag up to the superclass.
 */
package com.elrifen.ezreceipts.a_framework.api.parser

import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException
import java.io.IOException
import model.AttrRes
import model.DependentCare2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class DependentCareParser constructor(
    parser: XmlPullParser
) : CareDTOParser(parser, "dependentCare") {
    init {
        result = DependentCare2()
    }

    @Throws(
        TextParserException::class,
        IOException::class,
        XmlPullParserException::class
    )
    override fun parseChildren(attrRes: AttrRes?) {
        parseDependentCare(attrRes as DependentCare2?)
    }

    @Throws(
        TextParserException::class,
        IOException::class,
        XmlPullParserException::class
    )
    protected fun parseDependentCare(dependentCare: DependentCare2?) {
        if (isStartTag("isDobRequiredForClaims")) {
            // Only the exact text YES sets true. If no object was passed, !! throws
            // NullPointerException before the text is read.
            dependentCare!!.dobRequiredForClaims = "YES" == parser.nextText()
        } else {
            super.parseChildren(dependentCare)
        }
    }

    companion object {}
}
