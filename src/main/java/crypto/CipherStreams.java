/*
 * Wraps an input stream in a decrypting stream through StreamDecryptor, using the transformation
 * and key from CryptoConstants. If a DecryptionException, IOException or RuntimeException is
 * thrown, the source stream is closed before the error propagates. A DecryptionException is
 * rethrown as an IOException that keeps the original cause, and closeQuietly performs the cleanup.
 */
package crypto;

import com.preemptive.dasho.cryptlib.DecryptionException;

import cryptutil.StreamDecryptor;
import cryptutil.StringCipher;
import cryptutil.StringDecoder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class CipherStreams {
   private static InputStream decryptStream(InputStream input) {
      String noKey = null;
      String noTransformation = null;

      String transformation;
      String key;
      // If reading the constants throws, transformation and key fall back to null, and
      // StreamDecryptor receives nulls.
      try {
         transformation = CryptoConstants.TRANSFORMATION;
         key = CryptoConstants.ENCRYPTED_KEY;
      } catch (Throwable ignored) {
         key = noKey;
         transformation = noTransformation;
      }

      return StreamDecryptor.decrypt(input, transformation, key);
   }

   public static void closeQuietly(Closeable closeable) {
      // A null argument is ignored, and an IOException from close is swallowed.
      if(closeable != null) {
         try {
            closeable.close();
         } catch (IOException ignored) {
            ;
         }
      }

   }

   public static InputStream openDecrypted(InputStream input) throws IOException {
      try {
         // Both false branches never execute; only decryptStream runs.
         if(false) {
            throw (DecryptionException) null;
         } else if(false) {
            throw (IOException) null;
         } else {
            input = decryptStream(input);
            return input;
         }
      } catch (DecryptionException e) {
         // input is reassigned only after decryptStream returns, so here it is still the original
         // source stream, which gets closed.
         closeQuietly(input);
         int seed;
         // The message comes from StringCipher.decode, and initCause attaches the
         // DecryptionException for callers.
         throw (IOException)(new IOException(StringCipher.decode((seed = StringCipher.seed()) * 3 % seed != 0
               ? StringDecoder.decode(86, "bci8co8jsf#w{np!p&e(/.|`{.cab6c131>a") : "Qkgedl*\u007fc-jjsckc`5drkvoi\u007fx>yimg",
               4)).initCause(e));
      } catch (IOException e) {
         closeQuietly(input);
         throw e;
      } catch (RuntimeException e) {
         closeQuietly(input);
         throw e;
      }
   }
}
