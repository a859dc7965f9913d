package com.elrifen.ezreceipts.a_framework.api.parser

import org.xmlpull.v1.XmlPullParser

/**
 * Base for parsers of a single element identified by its tag name.
 */
abstract class TaggedXmlParser protected constructor(parser: XmlPullParser, protected val tagName: String?) :
    BaseXmlParser(parser) {
    protected val isActive = true

    /**
     * Always true, so output from tagged parsers is never rejected by this check.
     */
    @Override
    override fun isParsedDataValid(): Boolean {
        return true
    }
}
