/*
 * Unchecked exception that declares no members and carries no message or cause.
 */
package com.elrifen.framework.comm;

public class EventException extends RuntimeException {
}
