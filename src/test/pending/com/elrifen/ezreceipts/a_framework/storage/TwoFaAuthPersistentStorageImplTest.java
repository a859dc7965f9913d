/*
 * Writes the session flag through one TwoFaAuthPersistentStorageImpl instance and reads it through
 * a fresh one, so the value has to persist outside the object. Robolectric supplies the Android
 * environment.
 */
package com.elrifen.ezreceipts.a_framework.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrifen.ezreceipts.a_framework.storage.persisted.TwoFaAuthPersistentStorageImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoFaAuthPersistentStorageImplTest {

    @Test
    public void sessionFlagIsKeptAcrossInstances() {
        // The writing instance is thrown away at once, so only the stored value can reach the
        // reader.
        new TwoFaAuthPersistentStorageImpl().setSessionFlag(true);

        TwoFaAuthPersistentStorageImpl other = new TwoFaAuthPersistentStorageImpl();
        assertEquals(Boolean.TRUE, other.getSessionFlag());
        // A true flag counts as a valid session.
        assertTrue(other.isSessionValid());
    }

    @Test
    public void nullFlagRemovesTheSession() {
        // False is stored first, so null is shown to clear an existing value.
        new TwoFaAuthPersistentStorageImpl().setSessionFlag(false);
        new TwoFaAuthPersistentStorageImpl().setSessionFlag(null);

        TwoFaAuthPersistentStorageImpl other = new TwoFaAuthPersistentStorageImpl();
        // Null removes the entry, so the getter returns null rather than false.
        assertNull(other.getSessionFlag());
        assertFalse(other.isSessionValid());
    }
}
