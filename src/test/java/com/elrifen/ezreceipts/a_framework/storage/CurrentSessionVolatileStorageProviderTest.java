/*
 * Checks that CurrentSessionVolatileStorageProvider returns the same CurrentSessionVolatileStorage
 * from every get. A session stored through the first reference is therefore the very object a
 * later get returns. assertSame compares identity, so a copied session would fail.
 */
package com.elrifen.ezreceipts.a_framework.storage;

import static org.junit.Assert.assertSame;

import com.elrifen.d_entity.bean.CurrentSessionEntity;
import com.elrifen.ezreceipts.a_framework.storage.volatil.CurrentSessionVolatileStorageProvider;

import org.junit.Test;

import session.CurrentSessionVolatileStorage;

public class CurrentSessionVolatileStorageProviderTest {

    @Test
    public void providerHandsOutOneStorageThatKeepsTheSession() {
        CurrentSessionVolatileStorageProvider provider = new CurrentSessionVolatileStorageProvider();
        CurrentSessionVolatileStorage first = provider.get();
        CurrentSessionEntity session = new CurrentSessionEntity();

        first.store(session);

        assertSame(first, provider.get());
        assertSame(session, provider.get().get());
    }
}
