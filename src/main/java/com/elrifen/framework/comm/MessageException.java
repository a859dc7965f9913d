/*
 * Unchecked exception declaring no members, so it carries no message or cause.
 */
package com.elrifen.framework.comm;

public class MessageException extends RuntimeException {
}
