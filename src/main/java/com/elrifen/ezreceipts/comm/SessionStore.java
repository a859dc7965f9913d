/*
 * Makes a session reachable app-wide by registering it with ServiceLocator under the Session class
 * key.
 */
package com.elrifen.ezreceipts.comm;

import locator.ServiceLocator;
import app.storage.VolatileValueStorage;

public class SessionStore extends VolatileValueStorage {

    public void saveSession(Session session) {
        ServiceLocator.put(Session.class, session);
    }
}
