/*
 * Adapts event delivery to response handling by treating each event's data as a Response.
 */
package com.elrifen.framework.comm;

public interface ResponseHandler extends EventHandler {

    /**
     * Any ResponseListenerException thrown from onResponse is caught and dropped, so the dispatch
     * loop continues.
     */
    default void onEvent(Event event) {
        try {
            onResponse((Response) event.getData());
        } catch (ResponseListenerException ex) {
        }
    }

    void onResponse(Response response);

}
