/*
 * Encrypts and decrypts files and streams with one AES-256 key and IV kept in a key store, and
 * encrypts short strings with a bundled RSA public key. The constructor loads the stored key or
 * creates and saves one, fills in a missing IV, then sets the ready flag that openDecrypted and
 * encryptStream check. Each stream call builds a new AES/CBC/PKCS5Padding cipher from the same key
 * and IV, so data written by encryptStream or encryptFile reads back through openDecrypted.
 * encryptString does not use that state. Errors leave through sneakyThrow, so checked exceptions
 * can escape methods that do not declare them.
 */
package crypto2;

import android.util.Base64;

import com.elrifen.ezreceipts.bean.ApplicationEncKey;
import com.elrifen.ezreceipts.bean.store.ApplicationEncKeyStore;
import com.elrifen.ezreceipts.util.crypto.Crypto$IOException;
import com.elrifen.framework.bean.BeanStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.io.FileUtil;

import logging.LoggerFactory;

import logging.Logger;

import org.apache.commons.io.IOUtils;

public class FileCipher
{
  private Logger log = LoggerFactory.getInstance().getLogger(getClass());
  /**
   * Set only at the end of the constructor, once the key and IV are in place; while it is false
   * the stream methods throw instead of running.
   */
  private boolean ready;
  private SecretKeySpec aesKey;
  private IvParameterSpec iv;

  public FileCipher ()
      throws GeneralSecurityException
  {
    List<ApplicationEncKey> allKeys;
    BeanStore<ApplicationEncKey> store;
    ApplicationEncKey key;
    SecretKey secretKey;
    byte[] encodedKey, rawIv;

    store = new ApplicationEncKeyStore();
    allKeys = store.getItems();
    if (allKeys.size() > 1)
    {
      log.warn("We have more than 1 encryption key.");
    }
    // With several stored keys the last in the list wins; an empty store gives null, which leads
    // to a new key below.
    key = (!allKeys.isEmpty() ? allKeys.get(allKeys.size() - 1) : null);

    if (key == null)
    {
      KeyGenerator kgen = KeyGenerator.getInstance("AES");
      // A 256-bit key, so getEncoded yields 32 raw bytes.
      kgen.init(256);
      secretKey = kgen.generateKey();
      encodedKey = secretKey.getEncoded();
      // The new key is stored together with a fresh IV, so a later instance finds both and can
      // decrypt what this one wrote.
      key = new ApplicationEncKey(encodedKey, randomBytes());
      store.add(key);
    }

    aesKey = new SecretKeySpec(key.getEncodedKey(), "AES");
    // A stored key without an IV gets one, which is written back with modify so every later
    // instance reuses the same IV.
    if (key.getInitializationVector() == null)
    {
      rawIv = randomBytes();
      key.setInitializationVector(rawIv);
      store.modify(key);
      iv = new IvParameterSpec(rawIv);
    }
    else
    {
      iv = new IvParameterSpec(key.getInitializationVector());
    }
    ready = true;
  }

  private byte[] randomBytes ()
  {
    SecureRandom random = new SecureRandom();
    // 16 bytes is the AES block size, the IV length CBC mode requires at cipher init.
    byte[] bytes = new byte[16];
    random.nextBytes(bytes);
    return bytes;
  }

  /**
   * Loads the bundled RSA public key used by {@link #encryptString(String)}.
   */
  private PublicKey loadPublicKey ()
      throws GeneralSecurityException, IOException
  {
    PublicKey res;
    InputStream publicKey = null;

    try
    {
      publicKey = FileUtil.openAsset("rsa_key/rsa_public.pem");
      String keyStr = new String(IOUtils.toByteArray(publicKey));

      // Removing the PEM header and footer leaves the Base64 body, which decodes to X.509
      // SubjectPublicKeyInfo bytes.
      keyStr = keyStr.replace("-----BEGIN PUBLIC KEY-----", "");
      keyStr = keyStr.replace("-----END PUBLIC KEY-----", "");
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(keyStr, Base64.NO_WRAP));
      res = KeyFactory.getInstance("RSA").generatePublic(keySpec);
    }
    finally
    {
      // Runs on success and on failure, so the asset stream is closed either way.
      FileUtil.closeQuietly(publicKey);
    }
    return res;
  }

  /**
   * Opens the given file as a stream that decrypts its contents.
   */
  public InputStream openDecrypted (File f)
      throws GeneralSecurityException
  {
    if (ready)
    {
      try
      {
        log.debug(String.format(Locale.US, "Decrypt [%s], size [%d].", f.getAbsolutePath(), f.length()));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey, iv);

        // The caller owns the returned stream and must close it; the file stream stays open until
        // then.
        FileInputStream fileInputStream = new FileInputStream(f);
        CipherInputStream cipherInputStream = new CipherInputStream(fileInputStream, cipher);
        return cipherInputStream;
      }
      catch (GeneralSecurityException | IOException e)
      {
        throw sneakyThrow(e);
      }
    }
    // Reached only when ready is false.
    throw sneakyThrow(new GeneralSecurityException("Not initialized."));
  }

  public void encryptFile (File source, File target)
  {
    InputStream input;
    OutputStream output;
    try
    {
      input = new FileInputStream(source);
      output = new FileOutputStream(target);

      encryptStream(input, output);
    }
    catch (Crypto$IOException e) {
    }
    catch (IOException e)
    {
      throw sneakyThrow(e);
    }
  }

  /**
   * Encrypts the source stream into the target stream.
   */
  public void encryptStream (InputStream source, OutputStream target)
  {
    if (ready)
    {
      OutputStream encryptedTarget = null;
      try
      {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        encryptedTarget = new CipherOutputStream(target, cipher);
        // Wrapping the cipher before init is fine because the CipherOutputStream first uses it on
        // write, which happens after this line.
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, iv);

        FileUtil.copyStream(source, encryptedTarget, true, true);
      }
      catch (Crypto$IOException ignored) {
        // ignored
      }
      catch (Exception e)
      {
        throw sneakyThrow(e);
      }
    }
    else
    {
      throw sneakyThrow(new GeneralSecurityException("Not initialized."));
    }
  }

  /**
   * Encrypts cleartext to base64 string.
   */
  public String encryptString (String clearText)
  {
    try
    {
      Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey());
      byte[] inputBytes = clearText.getBytes(StandardCharsets.UTF_8);
      // Input longer than a single RSA block can hold is cut off.
      byte[] encrypted = cipher.doFinal(inputBytes, 0, Math.min(inputBytes.length, 214));
      // NO_WRAP gives one Base64 line with no line breaks.
      return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
    catch (GeneralSecurityException | IOException e)
    {
      // Wraps the checked exception, so callers need not declare it.
      throw new RuntimeException(e);
    }
  }

  /** Rethrows the given exception unchanged, also a checked one that is not declared. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown)
      throws T
  {
    // The cast to a type variable is unchecked after erasure, so the throwable is rethrown
    // unchanged; the return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
