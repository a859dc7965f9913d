/*
 * Reads one dependentType element into a DependentType by stepping through parser events until the
 * closing tag named by tagName, copying five known children and stepping over any other tags.
 */
package com.elrifen.ezreceipts.a_framework.api.parser

import model.DependentType
import org.xmlpull.v1.XmlPullParser

class DependentTypeParser constructor(parser: XmlPullParser) :
    TaggedXmlParser(parser, "dependentType") {
    private val result = DependentType()

    override fun parseInternal(): DependentType? {
        while (!isEndTag(tagName)) {
            parser.next()
            if (isStartTag("id")) {
                // toLong throws NumberFormatException on empty or non-numeric text, and that ends
                // the parse. If a tag repeats, its last value wins.
                result.id = parser.nextText().toLong()
            } else if (isStartTag("benefitDependentTypeID")) {
                result.benefitDependentTypeId = parser.nextText().toLong()
            } else if (isStartTag("eligibleDependentTypeCode")) {
                result.eligibleDependentTypeCode = parser.nextText()
            } else if (isStartTag("relationshipCode")) {
                result.relationshipCode = parser.nextText()
            } else if (isStartTag("relationshipDisplayText")) {
                result.relationshipDisplayText = parser.nextText()
            }
        }
        return result
    }

    companion object {}
}
