package com.elrifen.framework.comm;

/**
 * An event of a given EventType, carrying optional data.
 */
public class Event<T> {
    private EventType eventType;

    protected T data;

    public Event(EventType eventType, T data) {
        super();
        this.eventType = eventType;
        this.data = data;
    }

    /**
     * Leaves data null; a ResponseHandler receiving such an event passes null to onResponse.
     */
    public Event(EventType eventType) {
        this(eventType, null);
    }

    /**
     * @return the data
     */
    public T getData() {
        return data;
    }

    /**
     * @return the eventType
     */
    public EventType getEventType() {
        return eventType;
    }

    @Override
    public String toString() {
        return "Event{eventType=" + eventType + ", data=" + data + '}';
    }

}
