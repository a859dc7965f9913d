/*
 * Supplies the AES/CBC/PKCS5Padding transformation and the key string that CipherStreams decrypts
 * with.
 */
package crypto;

abstract class CryptoConstants {
   public static final String TRANSFORMATION;
   static final String ENCRYPTED_KEY;

   static {
      TRANSFORMATION = "AES/CBC/PKCS5Padding";
      ENCRYPTED_KEY = "BASE64_KEY_PLACEHOLDER";
   }
}
