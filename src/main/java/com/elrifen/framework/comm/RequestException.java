/*
 * Unchecked exception that adds no fields, constructors or methods.
 */
package com.elrifen.framework.comm;

public class RequestException extends RuntimeException {
}
