/*
 * Unchecked exception with no members of its own, caught in JsonTextParser.getElementAsString.
 */
package com.elrifen.ezreceipts.comm.net.http.parsers;

public class AbstractJsonParser$NullPointerException extends RuntimeException {
}
