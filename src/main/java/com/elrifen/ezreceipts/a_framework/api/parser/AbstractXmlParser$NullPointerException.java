package com.elrifen.ezreceipts.a_framework.api.parser;

/**
 * Unchecked and empty; BaseXmlParser.isStartTag returns false when it catches it.
 */
public class AbstractXmlParser$NullPointerException extends RuntimeException {
}
