/*
 * Exercises FileCipher on a fixed UTF-8 receipt text. One test encrypts it into a temporary file
 * and decrypts it back. Another inspects the key record in ApplicationEncKeyStore and reuses it
 * from a new cipher. A third checks that missing files raise FileNotFoundException. Before each
 * test, a new in-memory SQLiteOpenHelper is registered in ServiceLocator.
 */
package crypto2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elrifen.ezreceipts.bean.ApplicationEncKey;
import com.elrifen.ezreceipts.bean.store.ApplicationEncKeyStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import locator.ServiceLocator;
import logging.LoggerFactory;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * FileCipher encrypts files with the application's AES key, which it keeps in
 * ApplicationEncKeyStore, and reads them back decrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class FileCipherTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Holds the word that is later searched for in the encrypted bytes.
   */
  private final byte[] clear = "Receipt 2024-05-01, pharmacy, 12.50 USD".getBytes(StandardCharsets.UTF_8);

  @Before
  public void registerDatabase() {
    // The logger is set up before any cipher code runs.
    LoggerFactory.init();
    // An in-memory database, kept for the life of the helper
    SQLiteOpenHelper helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), null, null, 1) {
      // Both callbacks are empty, so the helper itself creates no tables.
      @Override
      public void onCreate(SQLiteDatabase db) {
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    // A new helper is registered before every test, so the key count check expects exactly one
    // record after a single encryption.
    ServiceLocator.register(SQLiteOpenHelper.class, helper);
  }

  private File encrypt(FileCipher cipher) throws Exception {
    File target = tmp.newFile("receipt.enc");
    cipher.encryptStream(new ByteArrayInputStream(clear), new FileOutputStream(target));
    return target;
  }

  @Test
  public void encryptedFileIsUnreadableAndDecryptsBack() throws Exception {
    FileCipher cipher = new FileCipher();
    File encrypted = encrypt(cipher);

    byte[] stored = Files.readAllBytes(encrypted.toPath());
    // AES/CBC with PKCS5 padding: whole 16-byte blocks, not the clear text
    assertEquals(0, stored.length % 16);
    // PKCS5 adds 1 to 16 bytes of padding, so the 39-byte text needs at least 48.
    assertTrue(stored.length > clear.length);
    // ISO-8859-1 maps every byte to one character, so any clear substring would show in the
    // decoded text.
    assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains("pharmacy"));

    // Try-with-resources closes the decrypted stream even when the assertion fails.
    try (InputStream in = cipher.openDecrypted(encrypted)) {
      assertArrayEquals(clear, IOUtils.toByteArray(in));
    }
  }

  @Test
  public void keyIsCreatedOnceAndReusedByTheNextCipher() throws Exception {
    File encrypted = encrypt(new FileCipher());
    List<ApplicationEncKey> keys = new ApplicationEncKeyStore().getItems();
    assertEquals(1, keys.size());
    // The test expects a 32-byte key and a 16-byte IV, which is the AES block size.
    assertEquals(32, keys.get(0).getEncodedKey().length);
    assertEquals(16, keys.get(0).getInitializationVector().length);

    // a cipher made later (next process start) finds the stored key and reads the file
    try (InputStream in = new FileCipher().openDecrypted(encrypted)) {
      assertArrayEquals(clear, IOUtils.toByteArray(in));
    }
    // The second cipher reused the stored key and added none.
    assertEquals(1, new ApplicationEncKeyStore().getItems().size());
  }

  @Test
  public void missingFilesFailWithTheIoError() throws Exception {
    FileCipher cipher = new FileCipher();
    // The file is never created, although its folder exists.
    File missing = new File(tmp.getRoot(), "gone.enc");
    try {
      cipher.openDecrypted(missing);
      fail("a missing file cannot be decrypted");
    } catch (Exception e) {
      // The expected error is FileNotFoundException itself, not a wrapped exception.
      assertTrue(e instanceof FileNotFoundException);
    }
    try {
      // A missing source fails the same way as a missing encrypted file.
      cipher.encryptFile(missing, new File(tmp.getRoot(), "out.enc"));
      fail("a missing source cannot be encrypted");
    } catch (Exception e) {
      assertTrue(e instanceof FileNotFoundException);
    }
  }
}
