/*
 * Checks ApplicationEncKeyStore and UserLocalDataStore against the in-memory SQLite registered
 * before each test. Each read goes through a new store instance, so the values must have reached
 * the database rather than stayed in a store. Both tests add one row, read it back, modify it
 * through a store and check that the table still holds one row with the changes.
 */
package com.elrifen.ezreceipts.bean.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.elrifen.ezreceipts.bean.ApplicationEncKey;
import com.elrifen.ezreceipts.bean.UserLocalData;

import java.util.List;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.InMemoryDatabase;

/**
 * The stores write through their DAOs to SQLite; a new store reads back what an earlier one
 * stored.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanStoresTest {

  @Before
  public void registerDatabase() {
    // Registered before each test, so the stores created in the test write to this database.
    InMemoryDatabase.register();
  }

  @Test
  public void encKeyIsStoredAndItsIvReplaced() {
    byte[] key = {1, 2, 3, 4};
    ApplicationEncKey added = new ApplicationEncKey(key, new byte[] {7});
    new ApplicationEncKeyStore().add(added);
    // add assigns the generated id to the object it was given.
    assertNotNull(added.getId());

    List<ApplicationEncKey> stored = new ApplicationEncKeyStore().getItems();
    assertEquals(1, stored.size());
    ApplicationEncKey read = stored.get(0);
    assertArrayEquals(key, read.getEncodedKey());
    assertArrayEquals(new byte[] {7}, read.getInitializationVector());
    // The id read back equals the one add assigned, so the modify below targets that same row.
    assertEquals(added.getId(), read.getId());

    ApplicationEncKeyStore store = new ApplicationEncKeyStore();
    read = store.getItems().get(0);
    // Only the IV changes, and from one byte to two, so the column holds arrays of differing
    // length.
    read.setInitializationVector(new byte[] {9, 8});
    store.modify(read);

    stored = new ApplicationEncKeyStore().getItems();
    // Still one row, so modify updated it in place rather than inserting another.
    assertEquals(1, stored.size());
    assertArrayEquals(new byte[] {9, 8}, stored.get(0).getInitializationVector());
  }

  @Test
  public void userLocalDataIsFoundByUserNameAndModifiedInPlace() {
    UserLocalData data = new UserLocalData();
    data.setUserName("anna");
    data.setEmployeeId(4711L);
    data.setShowDCInstructions(true);
    // The flag is kept per import type: PICK_PHOTO is set here, and ADD_PDF, never set, reads
    // false below.
    data.setImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.PICK_PHOTO, true);
    new UserLocalDataStore().add(data);

    UserLocalDataStore store = new UserLocalDataStore();
    UserLocalData read = store.get("anna");
    assertEquals(4711L, read.getEmployeeId());
    assertTrue(read.isShowDCInstructions());
    // HC instructions were never set, so the flag reads its default false.
    assertFalse(read.isShowHCInstructions());
    assertTrue(read.wasImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.PICK_PHOTO));
    assertFalse(read.wasImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.ADD_PDF));
    // An unknown user name yields null rather than an empty record.
    assertNull(store.get("bob"));

    read.setFirstTimeUser(true);
    read.setCrashReportsEnabled(true);
    store.modify(read);

    // Still one row after modify, now with both new flags set.
    List<UserLocalData> all = new UserLocalDataStore().getItems();
    assertEquals(1, all.size());
    assertTrue(all.get(0).isFirstTimeUser());
    assertTrue(all.get(0).isCrashReportsEnabled());
  }
}
