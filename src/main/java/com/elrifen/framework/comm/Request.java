/*
 * Abstract base for requests the event dispatcher resolves. Each instance gets a process-wide id
 * from a shared atomic counter and carries the event type under which its response is dispatched.
 * It also holds a cancellation flag, and its close hook is reached through Response.close.
 */
package com.elrifen.framework.comm;

import java.util.concurrent.atomic.AtomicInteger;
import logging.LoggerFactory;
import logging.Logger;

/**
 * Base class of requests resolved through the EventDispatcher.
 */
public abstract class Request {

    /**
     * Shared by all subclasses and incremented atomically, so concurrent constructions never share
     * an id; the first request gets 1, the next 2.
     */
    private static AtomicInteger counter = new AtomicInteger();

    protected boolean isCancelled;

    /**
     * Assigned by the field initializer, before the constructor body runs.
     */
    private int id = counter.incrementAndGet();
    /**
     * RequestManagerProxy rejects a request whose type differs from its listener's, and the
     * dispatcher emits the response under this type.
     */
    protected EventType eventType;

    protected final Logger logger = LoggerFactory.getInstance().getLogger(getClass());

    public Request(EventType eventType) {
        super();
        this.eventType = eventType;
    }

    /**
     * Only sets the flag; stopping work is left to whatever reads isCancelled.
     */
    public void cancel() {
        this.isCancelled = true;
    }

    /**
     * Empty hook that Response.close calls; subclasses may override it to release resources.
     */
    public void close() {
    }

    public EventType getEventType() {
        return eventType;
    }

    public int getId() {
        return id;
    }

    public boolean isCancelled() {
        return this.isCancelled;
    }

    /**
     * Shows only id and event type; the dispatcher's log lines use this text.
     */
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("id=");
        buffer.append(id);
        buffer.append(", eventType=");
        buffer.append(eventType);
        return buffer.toString();

    }

}
