package com.elrifen.framework.comm;

/**
 * A class implementing this interface is tied to certain events.
 * <p>
 * The EventDispatcher class will deliver events to EventHandlers.
 * EventHandlers can be tied to receiving events of one or more types.
 * Implementers can register these types using the
 * {@link EventDispatcher#addListener(EventHandler, EventType)} method.
 */
public interface EventHandler {
    /**
     * Called by EventDispatcher while it holds its listener lock, one handler at a time.
     */
    public void onEvent(Event event);
}
