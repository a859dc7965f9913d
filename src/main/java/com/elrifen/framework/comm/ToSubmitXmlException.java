/*
 * Unchecked exception declaring no message, cause or other members.
 */
package com.elrifen.framework.comm;

public class ToSubmitXmlException extends RuntimeException {
}
