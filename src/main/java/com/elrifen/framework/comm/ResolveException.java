/*
 * Checked exception a resolver throws when it cannot resolve a request. It wraps the underlying
 * exception and records whether a retry may succeed.
 */
package com.elrifen.framework.comm;

public class ResolveException extends Exception {
    private boolean retryable;

    public ResolveException(Exception exception, boolean retryable) {
        super(exception);
        this.retryable = retryable;
    }

    public ResolveException(String msg, Exception e, boolean retryable) {
        super(msg, e);
        this.retryable = retryable;
    }

    /**
     * EventDispatcher logs this flag with the exception, then wraps getCause in an ErrorMessage
     * for a FAIL_RESOLVE response.
     */
    public boolean getRetryable() {
        return retryable;
    }
}
