/*
 * Unchecked exception with no members, thrown only without a message or cause.
 */
package com.elrifen.framework.comm;

public class ExtendedMessageException extends RuntimeException {
}
