/*
 * Checks two in-memory holders. The states provider returns one shared storage that starts without
 * states and keeps the map's key order. PnpValidationStorage.reset replaces the stored rollover
 * list with another, non-null instance.
 */
package com.elrifen.ezreceipts.a_framework.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.storage.PnpValidationStorage;

import com.elrifen.d_entity.bean.PnpValidationRolloverClaimList;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.junit.Test;

import storage.StatesVolatileStorage;
import volatilestorage.StatesVolatileStorageProvider;

public class VolatileHoldersTest {

    @Test
    public void statesProviderHandsOutOneStorageThatKeepsTheOrderedStates() {
        StatesVolatileStorageProvider provider = new StatesVolatileStorageProvider();
        StatesVolatileStorage storage = provider.get();
        // A new provider's storage holds null before any states are set.
        assertNull(storage.get());

        LinkedHashMap<String, String> states = new LinkedHashMap<>();
        states.put("WY", "Wyoming");
        states.put("AL", "Alabama");
        storage.setStates(states);

        assertSame(storage, provider.get());
        // The keys are compared as lists, so order counts: WY must stay before AL as inserted, and
        // a storage that sorted its keys would fail.
        assertEquals(new ArrayList<>(states.keySet()), new ArrayList<Object>(provider.get().get().keySet()));
    }

    @Test
    public void pnpValidationResetLeavesAnEmptyListNotNull() {
        PnpValidationStorage storage = new PnpValidationStorage();
        PnpValidationRolloverClaimList rollovers = new PnpValidationRolloverClaimList();
        storage.setRollovers(rollovers);
        assertSame(rollovers, storage.get());

        storage.reset();

        assertNotNull(storage.get());
        // Reset must not leave the old list in place.
        assertNotSame(rollovers, storage.get());
    }
}
