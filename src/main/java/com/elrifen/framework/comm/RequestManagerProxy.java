package com.elrifen.framework.comm;

import com.elrifen.ezreceipts.EzReceiptsApp;
import logging.LoggerFactory;
import logging.Logger;
import locator.ServiceLocator;

/**
 * Sends requests through the {@link EventDispatcher} and hands the response of the most recently sent
 * request to its {@link ProxyResponseListener}.
 * <p>
 * All calls to this object must be made from the same thread.
 */
public class RequestManagerProxy implements ResponseHandler {

    private static final Logger logger = LoggerFactory.getInstance().getLogger(RequestManagerProxy.class);

    private EventDispatcher dispatcher = ServiceLocator.get(EventDispatcher.class);

    private int pendingRequestId;
    private boolean busy;

    private boolean finished;

    private Thread activeThread;
    protected ProxyResponseListener listener;

    public RequestManagerProxy(ProxyResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Throws once a thread other than the one bound by the first request calls in; before that,
     * any thread passes.
     */
    private void checkThread() {
        if (activeThread != null && Thread.currentThread() != activeThread) {
            throw new RuntimeException(getClass().getSimpleName() + " is being called from multiple threads!");
        }
    }

    private void dispatchResponse(Response resp) {
        // Every response of the listener's type arrives here, including ones for superseded
        // requests or other senders; only the latest sent id, before cancel, clears busy and
        // reaches the listener.
        if (!this.finished && resp.getRequest().getId() == this.pendingRequestId) {
            checkThread();
            this.busy = false;
            listener.onResponseInternal(resp);

        }
    }

    private void postResponse(final Response response) {
        dispatchResponse(response);
    }

    private boolean startRequest(Request request, boolean force) {
        // the first request binds this proxy to the calling thread and registers it for responses
        if (activeThread == null) {
            activeThread = Thread.currentThread();
            dispatcher.addListener(this, listener.getEventType());
        } else {
            checkThread();
        }
        // Types compare by identity, so the request must carry the very instance the listener was
        // built with.
        if (listener.getEventType() != request.getEventType()) {
            throw new RuntimeException("Wrong request type!");
        }
        // if manager not forcing this request, ignores it as we are already working on other task
        if (!force) {
            if (this.busy) {
                return false;
            }
        }
        // A forced request replaces the pending id, so a reply to the earlier one is then dropped.
        this.busy = true;
        this.pendingRequestId = request.getId();
        this.dispatcher.submitRequest(request);
        return true;
    }

    /**
     * Stops delivering responses and unregisters this proxy from the dispatcher.
     */
    public void cancel() {
        checkThread();
        this.finished = true;
        // Responses already posted to the main thread are still discarded by the finished check.
        dispatcher.removeListener(this);
    }

    /**
     * Sends a request unless a previously sent one is still pending.
     *
     * @param request
     *            the request to send
     * @return whether the request was sent
     */
    public boolean sendRequest(Request request) {
        // Returns false until the response to the pending request has been delivered.
        return startRequest(request, false);
    }

    @Override
    public void onResponse(final Response response) {
        logger.debug(new StringBuilder().append(getClass().getSimpleName()).append(" is handling: ")
                .append(response).toString());
        final RequestManagerProxy manager = this;
        // a proxy used from the main thread gets its responses posted back to the main thread
        if (manager.activeThread == EzReceiptsApp.getInstance().getHandler().getLooper().getThread()) {
            EzReceiptsApp.getInstance().getHandler().post(() -> manager.postResponse(response));
        } else {
            dispatchResponse(response);
        }
    }

    public abstract static class ProxyResponseListener implements ResponseHandler {

        private EventType eventType;

        public ProxyResponseListener(EventType eventType) {
            this.eventType = eventType;
        }

        public EventType getEventType() {
            return eventType;
        }

        // by default implementations are interested in processing responses (unless they
        // are finished).
        public boolean isFinished() {
            return false;
        }

        @Override
        public abstract void onResponse(Response response);

        /**
         * Delivery is skipped while isFinished returns true.
         */
        public void onResponseInternal(Response response) {
            if (!isFinished()) {
                onResponse(response);
            }
        }

    }

}
