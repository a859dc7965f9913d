package com.elrifen.framework.comm;

/**
 * An EventType is a particular type an event can have.
 * A handler can be registered to a particular eventType and only listens for events of that particular type.
 * <p>
 * New EventTypes are created by calling the static method {@link EventType#newEventType(String)}.
 */
public class EventType {
    public static final EventType INTERNAL_DISPATCH = EventType.newEventType("INTERNAL");

    private static long nextID = 0;

    /**
     * No equals or hashCode, so types compare by identity: two calls with the same desc give
     * distinct, non-matching types.
     */
    private long id;
    private String desc;

    private EventType(long id, String desc) {
        super();
        this.id = id;
        this.desc = desc;
    }

    /**
     * This method creates a new EventType.
     * <p>
     * Example usage:
     * <blockquote><pre>
     *     EventType LOADING_CUSTOMERS = EventType.newEventType("");
     * </pre></blockquote>
     *
     * @param desc
     *            short description of the type, used in toString
     * @return a freshly created EventType
     */
    public static synchronized EventType newEventType(String desc) {
        // Synchronized so concurrent callers never race on the shared counter.
        return new EventType(++nextID, desc);
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "EventType{id=" + id + ", desc='" + desc + '\'' + '}';
    }
}
