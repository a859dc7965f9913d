package com.elrifen.ezreceipts.a_framework.api.parser

import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException
import java.io.IOException
import model.CareDTO
import model.DependentType
import model.Enrollment
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class CareDTOParser protected constructor(
    parser: XmlPullParser,
    tagName: String?
) : TaggedXmlParser(parser, tagName) {
    /**
     * Stays null until a subclass calls setResult. parseChildren dereferences it with !!, so it
     * must be set before the first list element is reached.
     */
    @JvmField protected var result: CareDTO? = null

    // Pulls data into a CareDTO instance
    @Throws(TextParserException::class, IOException::class, XmlPullParserException::class)
    protected open fun parseChildren(result: CareDTO?) {
        if (isStartTag("dependentTypes")) {
            // Parse all the dependentType children into a list and add it in this object.
            while (!isEndTag("dependentTypes")) {
                parser.next()
                if (isStartTag("dependentType")) {
                    val fx = DependentTypeParser(parser)
                    result!!.dependentTypes.add(fx.parse() as DependentType?)
                }
            }
        } else if (isStartTag("enrollments")) {
            // Parse all the Enrollment children into a list and add it to this object
            while (!isEndTag("enrollments")) {
                parser.next()
                if (isStartTag("enrollment")) {
                    // Parse the tag and its children as a fellow Enrollment object
                    val fx: EnrollmentParser = EnrollmentParser(parser)
                    result!!.enrollments.add(fx.parse() as Enrollment)
                }
            }
        }
    }

    // Pulls data into a CareDTO instance
    @Override
    override fun parseInternal(): CareDTO? {
        // Advances one event at a time until this element's end tag. A child parser may leave the
        // cursor further along, and the loop continues from there.
        while (!isEndTag(tagName)) {
            parser.next()
            parseChildren(result)
        }
        return result
    }

    protected fun setResult(result: CareDTO?) {
        this.result = result
    }

    companion object {}
}
