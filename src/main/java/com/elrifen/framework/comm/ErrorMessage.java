package com.elrifen.framework.comm;

/**
 * An ErrorMessage holds information about an encountered error.
 * <p>
 * An error message is created by wrapping a Throwable.
 */
public class ErrorMessage extends ExtendedMessage {

    // transient so the throwable is not serialized
    private transient Throwable throwable = null;

    public ErrorMessage(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Null after deserialization because the field is transient; code stays NO_CODE.
     */
    public Throwable getThrowable() {
        return throwable;
    }
}
