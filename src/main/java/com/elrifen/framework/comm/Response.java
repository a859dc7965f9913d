package com.elrifen.framework.comm;

/**
 * The outcome of resolving a Request: a status and, on failure, an error message.
 *
 * @param <T>
 *            the Request type
 */
public class Response<T extends Request> {

    /**
     * OK is 0 and failures are negative; FAIL_RESOLVE is set when a resolver throws
     * ResolveException.
     */
    public static final int FAIL = -1;
    public static final int FAIL_RESOLVE = -2;
    public static final int OK = 0;

    protected T request;
    protected int status;
    protected ExtendedMessage errorMessage;

    /**
     * Leaves errorMessage null.
     */
    public Response(int status, T request) {
        this.status = status;
        this.request = request;
    }

    public Response(int status, T request, ExtendedMessage errorMessage) {
        this.status = status;
        this.request = request;
        this.errorMessage = errorMessage;
    }

    /**
     * Requires a non-null request; it only forwards to Request.close.
     */
    public void close() {
        request.close();
    }

    /**
     * @return the errorMessage
     */
    public ExtendedMessage getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return the request
     */
    public T getRequest() {
        return request;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    public void setErrorMessage(ExtendedMessage errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @param request
     *            the request to set
     */
    public void setRequest(T request) {
        this.request = request;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Includes the request's toString, so its id and event type appear in logs.
        return "Response{" + "status=" + status + ", request=" + request + ", errorMessage=" + errorMessage + '}';
    }

}
