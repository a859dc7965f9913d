/*
 * Checks that FileCipher round-trips a file. The clear text no longer shows in the encrypted
 * bytes, and a second FileCipher, created separately, reads them back byte for byte. A missing
 * file must fail with FileNotFoundException.
 */
package crypto2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;


import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import logging.LoggerFactory;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.InMemoryDatabase;

/**
 * FileCipher encrypts files with the application's AES key, which it keeps in
 * ApplicationEncKeyStore, and reads them back decrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class FileCipherTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Runs before each test, so each test sees logging set up and a newly registered in-memory
   * database.
   */
  @Before
  public void registerDatabase() {
    LoggerFactory.init();
    InMemoryDatabase.register();
  }

  @Test
  public void encryptedFileDecryptsBackWithTheStoredKey() throws Exception {
    byte[] clear = "Receipt 2024-05-01, pharmacy, 12.50 USD".getBytes(StandardCharsets.UTF_8);
    File encrypted = tmp.newFile("receipt.enc");
    new FileCipher().encryptStream(new ByteArrayInputStream(clear), new FileOutputStream(encrypted));

    // ISO-8859-1 maps each byte to one char, so any ciphertext becomes a string that can be
    // searched for the clear word.
    assertFalse(new String(Files.readAllBytes(encrypted.toPath()), StandardCharsets.ISO_8859_1).contains("pharmacy"));
    // a cipher made later (next process start) finds the stored key
    try (InputStream in = new FileCipher().openDecrypted(encrypted)) {
      assertArrayEquals(clear, IOUtils.toByteArray(in));
    }
  }

  /**
   * openDecrypted must let the FileNotFoundException for a missing file through as it is.
   */
  @Test(expected = FileNotFoundException.class)
  public void missingFileFailsWithTheIoError() throws Exception {
    new FileCipher().openDecrypted(new File(tmp.getRoot(), "gone.enc"));
  }
}
