/*
 * Checks that UserPersistentStorageImpl keeps a single record per user name in the database
 * registered before each test, and that a later instance reads back the changed fields.
 * registerStore registers an InMemoryDatabase and puts a UserLocalDataStore into ServiceLocator,
 * where the storage instances are expected to find it.
 */
package com.elrifen.ezreceipts.a_framework.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.elrifen.d_entity.bean.UserLocalDataEntity;
import com.elrifen.ezreceipts.a_framework.storage.persisted.UserPersistentStorageImpl;
import com.elrifen.ezreceipts.bean.store.UserLocalDataStore;

import java.util.List;

import locator.ServiceLocator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.InMemoryDatabase;

/**
 * The user's local data is kept in SQLite through UserLocalDataStore, so a later storage instance
 * reads what an earlier one wrote.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPersistentStorageImplTest {

    /**
     * Runs before each test, so the database and the store are registered before any storage
     * instance is created.
     */
    @Before
    public void registerStore() {
        InMemoryDatabase.register();
        ServiceLocator.register(UserLocalDataStore.class, new UserLocalDataStore());
    }

    @Test
    public void updatedUserIsKeptAcrossInstancesAndNotRecreated() {
        UserPersistentStorageImpl first = new UserPersistentStorageImpl();
        // Makes the row that getUser then returns for changing.
        first.createUserIfAbsent("anna");
        UserLocalDataEntity anna = first.getUser("anna");
        anna.setId(4711L);
        anna.setPending(true);
        first.updateUser(anna);
        // Called again after the update; the single row that later keeps id 4711 and pending set
        // shows this call neither added a row nor reset the fields.
        first.createUserIfAbsent("anna");

        // A second instance, so the values must come from the store rather than from the first
        // instance.
        List<UserLocalDataEntity> all = new UserPersistentStorageImpl().getAllUsers();
        assertEquals(1, all.size());
        assertEquals("anna", all.get(0).getUsername());
        assertEquals(4711L, all.get(0).getId());
        assertTrue(all.get(0).getPending());
    }
}
