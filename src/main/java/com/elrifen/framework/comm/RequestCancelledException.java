/*
 * Checked exception, unlike the unchecked siblings here, built from a message only.
 */
package com.elrifen.framework.comm;

public class RequestCancelledException extends Exception {

    public RequestCancelledException(String message) {
        super(message);
    }

}
