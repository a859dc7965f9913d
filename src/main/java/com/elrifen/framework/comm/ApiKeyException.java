/*
 * Unchecked exception with no fields or constructors of its own, only the default one.
 */
package com.elrifen.framework.comm;

public class ApiKeyException extends RuntimeException {
}
