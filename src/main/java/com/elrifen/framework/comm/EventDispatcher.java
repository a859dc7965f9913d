package com.elrifen.framework.comm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import config.ComponentConfig;
import logging.LoggerFactory;
import logging.Logger;
import locator.ServiceLocator;

/**
 * The EventDispatcher is a simple Event delivery system for Event listeners to receive Events on.
 * <p>
 * Receiving classes are {@link EventHandler} instances registered to receive Events of an {@link EventType}.
 * <p>
 * To register a class to receive Events of a certain type, use
 * {@link EventDispatcher#addListener(EventHandler, EventType)}.
 * You can remove the registration by calling {@link EventDispatcher#removeListener(EventHandler)}.
 * <p>
 * Events are delivered to the EventDispatcher instance by calling the {@link #dispatch(Event)} method.
 * The EventDispatcher will deliver the Event to all EventHandlers matching the given Event.
 */
public class EventDispatcher {
    /**
     * Guards listenersByType and is held for the whole of each delivery, so handlers run one at a
     * time.
     */
    private final Object lock = new Object();

    /**
     * Keys are EventType instances, matched by identity; values are lists of handlers.
     */
    private final Map listenersByType = new HashMap();

    private Logger logger;
    private ComponentConfig eventExecutor;
    // a thread pool from which requests are issued
    private ComponentConfig requestExecutor;
    // a thread pool from which background requests are issued
    private ComponentConfig backgroundExecutor;
    private ResolverSelector resolverSelector;

    public EventDispatcher(ComponentConfig eventExecutor, ComponentConfig backgroundExecutor) {
        this.logger = LoggerFactory.getInstance().getLogger(getClass());
        this.resolverSelector = ServiceLocator.get(ResolverSelector.class);
        // Unlike the other two, the request pool is looked up here rather than passed in.
        this.requestExecutor = ServiceLocator.get(ComponentConfig.class);
        this.backgroundExecutor = backgroundExecutor;
        this.eventExecutor = eventExecutor;
    }

    private ResponseTask createDispatchTask(final Event event) {
        return new ResponseTask() {
            @Override
            public Response call() {
                logger.debug(String.format("Dispatching event [%s] to all interested listeners.", event));
                // A handler may add or remove listeners from this thread, since the monitor is
                // reentrant; other threads wait until delivery ends.
                synchronized (lock) {
                    for (Object eventHandler : listenersFor(event)) {
                        ((EventHandler) eventHandler).onEvent(event);
                    }
                }
                return null;
            }
        };
    }

    private ResponseTask createResolveTask(final Request request) {
        return new ResponseTask() {
            private ResponseResolver resolver;

            @Override
            public Response call() {
                Response response;
                resolver = resolverSelector.selectResolver(request);
                try {
                    response = resolver.resolve(request);
                } catch (ResolveException ex) {
                    // Only ResolveException becomes a FAIL_RESOLVE response; any other exception
                    // skips the event and propagates out of call.
                    logger.warn(String.format("Resolver [%s] couldnt resolve [%s]! Dispatching FAIL_RESOLVE event.",
                            resolver, request));
                    logger.error(ex, ex.getRetryable());
                    // Wraps the cause, not the ResolveException itself; the message keeps code
                    // NO_CODE.
                    ErrorMessage msg = new ErrorMessage(ex.getCause());
                    response = new Response(Response.FAIL_RESOLVE, request, msg);
                }
                Event e = new Event(request.getEventType(), response);
                // Listeners hear of the outcome asynchronously, possibly after call has returned.
                dispatch(e);
                return response;
            }
        };
    }

    /**
     * Returns a copy, so handlers that unregister during delivery do not disturb the loop; an
     * unknown type yields an empty list.
     */
    private List listenersFor(Event event) {
        List found = (List) listenersByType.get(event.getEventType());
        List listeners;
        if (found != null) {
            listeners = new ArrayList(found.size());
            listeners.addAll(found);
        } else {
            listeners = new ArrayList(0);
        }
        return listeners;
    }

    public void dispatch(Event event) {
        eventExecutor.submit((Runnable) createDispatchTask(event));
    }

    /**
     * Register a Handler to receive Events of a particular type.
     * <p>
     * If you register the event handler more than once, it will only be registered once.
     *
     * @param handler
     *            the handler that needs to receive Events
     * @param eventType
     *            the type of Event to be received at the Handler
     */
    public void addListener(EventHandler handler, EventType eventType) {
        synchronized (lock) {
            List listeners = (List) listenersByType.get(eventType);
            if (listeners == null) {
                listeners = new ArrayList();
                listenersByType.put(eventType, listeners);
            }
            // Duplicates are found with contains, so a handler is listed once per type.
            if (!listeners.contains(handler)) {
                listeners.add(handler);
            }
        }
    }

    public void submitRequest(Request request) {
        requestExecutor.submit((Runnable) createResolveTask(request));
    }

    public Response executeRequest(Request request) {
        // Resolves on the calling thread and returns the response; listeners are still notified
        // through the event executor.
        return createResolveTask(request).call();
    }

    public void submitBackground(Request request) {
        backgroundExecutor.submit((Runnable) createResolveTask(request));
    }

    /**
     * Unregisters a Listener for this EventDispatcher instance.
     * <p>
     * After this method is called, the EventDispatcher will no longer deliver Events to this
     * Handler.
     *
     * @param handler
     *            the handler that should no longer receive Events
     */
    public void removeListener(EventHandler handler) {
        synchronized (lock) {
            Set emptyListeners = new HashSet();

            // Empty keys are gathered first and removed after the loop, since removing from the
            // map while iterating its entries would fail.
            for (Iterator it = listenersByType.entrySet().iterator(); it.hasNext();) {
                Map.Entry me = (Map.Entry) it.next();
                List listeners = (List) me.getValue();
                listeners.remove(handler);
                if (listeners.size() == 0) {
                    emptyListeners.add(me.getKey());
                }
            }

            for (Iterator it = emptyListeners.iterator(); it.hasNext();) {
                EventType et = (EventType) it.next();
                listenersByType.remove(et);
            }
        }
    }

    /**
     * Unregisters a Listener for a single EventType.
     * <p>
     * After this method is called, the EventDispatcher will no longer deliver Events of that type to this
     * Handler.
     *
     * @param handler
     *            the handler that should no longer receive Events
     * @param eventType
     *            the type of Event no longer to be received
     */
    public void removeListenerForType(EventHandler handler, EventType eventType) {
        synchronized (lock) {
            List listeners = (List) listenersByType.get(eventType);
            // An emptied list stays in the map; addListener reuses it.
            if (listeners != null) {
                listeners.remove(handler);
            }
        }
    }

}
