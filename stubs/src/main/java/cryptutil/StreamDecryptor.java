/*
 * Stand-in for the string- and asset-hiding runtime that an obfuscator put into the build (the class is missing from the
 * sources). It decodes nothing: each call gives back the text that it is handed, unchanged, so that the code
 * that calls it compiles and runs; the hidden texts stay hidden (the callers pass empty literals).
 */
package cryptutil;


/** Asset streams are handed back as they are read: nothing is decrypted. */
public final class StreamDecryptor {
    public static java.io.InputStream decrypt(java.io.InputStream input, String transformation, String key) { return input; }
}
