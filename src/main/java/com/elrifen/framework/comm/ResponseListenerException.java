/*
 * Unchecked exception; the default onEvent in ResponseHandler catches and discards it.
 */
package com.elrifen.framework.comm;

public class ResponseListenerException extends RuntimeException {
}
