/*
 * Holds the logged-in flag in a plain field, so it lives only as long as the process and starts
 * false.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil;

import loginstatus.LoginStatusStorage;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LoginStatusVolatileStorageImpl implements LoginStatusStorage {
    private boolean loggedIn;

    @Inject
    public LoginStatusVolatileStorageImpl() {}

    @Override
    public void setLoggedIn(final boolean loggedIn) {
        try {
            this.loggedIn = loggedIn;

        } catch (final LoginStatusVolatileStorageImplFailure ignored) {}
    }

    @Override
    public boolean isLoggedIn() {
        // Returns whatever the last setLoggedIn stored, with no expiry or reset.
        return loggedIn;
    }
}
