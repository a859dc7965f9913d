package com.elrifen.ezreceipts.a_framework.storage.volatil;

import app.storage.CurrentSessionStorage;
import app.storage.LazyProvider;

/**
 * Hands out one CurrentSessionStorage, created on the first get.
 */
public final class CurrentSessionVolatileStorageProvider extends LazyProvider<CurrentSessionStorage> {

    @Override
    protected CurrentSessionStorage create() {
        return new CurrentSessionStorage();
    }
}
