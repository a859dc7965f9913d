/*
 * Stand-in for the string-hiding runtime that an obfuscator put into the build (the class is missing from the
 * sources). It decodes nothing: each call gives back the text that it is handed, unchanged, so that the code
 * that calls it compiles and runs; the hidden texts stay hidden (the callers pass empty literals).
 */
package cryptutil;


/** {@link #seed()} gives the key that callers fold into constant branches; it is never 0. */
public final class StringCipher {
    public static int seed() { return 1; }
    public static String decode(String text, int key) { return text; }
}
