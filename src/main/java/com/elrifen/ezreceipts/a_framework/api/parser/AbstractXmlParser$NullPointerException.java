/*
 * An empty unchecked exception that adds nothing to RuntimeException.
 */
package com.elrifen.ezreceipts.a_framework.api.parser;

/**
 * Only the default constructor exists, so instances carry no message.
 */
public class AbstractXmlParser$NullPointerException extends RuntimeException {
}
