/*
 * Tells the lazy provider how to build its SessionStore: a new, empty instance.
 */
package com.elrifen.ezreceipts.comm;

import app.storage.LazyProvider;

public final class SessionStoreProvider extends LazyProvider<SessionStore> {

    @Override
    protected SessionStore create() {
        return new SessionStore();
    }
}
