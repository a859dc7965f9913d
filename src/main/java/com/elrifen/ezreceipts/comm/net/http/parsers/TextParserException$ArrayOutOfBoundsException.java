/*
 * Unchecked exception type adding no fields, constructors or methods to RuntimeException.
 */
package com.elrifen.ezreceipts.comm.net.http.parsers;

public class TextParserException$ArrayOutOfBoundsException extends RuntimeException {
}
