/*
 * Prepares an XmlPullParser for subclasses and gives them checks of the parser's current event.
 * One constructor builds a parser that reads the stream as UTF-8 and turns setup failures into
 * TextParserException. The other takes an existing parser, so a nested parser keeps reading from
 * wherever its caller stopped.
 */
package com.elrifen.ezreceipts.a_framework.api.parser

import com.elrifen.ezreceipts.comm.net.http.parsers.AbstractTextParser
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class BaseXmlParser: AbstractTextParser {

    protected lateinit var parser: XmlPullParser

    protected constructor(stream: InputStream) : super(stream) {
        val factory: XmlPullParserFactory
        try {
            factory = XmlPullParserFactory.newInstance()
            parser = factory.newPullParser()
            parser.setInput(inputStream, "UTF-8")
        } catch (e: XmlPullParserException) {
            throw TextParserException(e)
        }
    }

    /**
     * The parser object is shared rather than copied, so a child parser moves the same cursor as
     * its parent.
     */
    protected constructor(parser: XmlPullParser) {
        this.parser = parser
    }

    @Throws(XmlPullParserException::class)
    protected fun isEndTag(tag: String?): Boolean {
        // Only checks the current event and never advances the parser. A tag that does not match,
        // or any event other than END_TAG, gives false.
        return parser.eventType == XmlPullParser.END_TAG && parser.name == tag
    }

    @Throws(XmlPullParserException::class)
    protected fun isStartTag(tag: String?): Boolean {
        return try {
            parser.eventType == XmlPullParser.START_TAG && parser.name == tag
        } catch (e: `AbstractXmlParser$NullPointerException`) {
            false
        }
    }
}
