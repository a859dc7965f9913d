/*
 * Stand-in for the string-hiding runtime that an obfuscator put into the build (the class is missing from the
 * sources). It decodes nothing: each call gives back the text that it is handed, unchanged, so that the code
 * that calls it compiles and runs; the hidden texts stay hidden (the callers pass empty literals).
 */
package app.home.model;


public final class MessageText {
    public static String decode(int key, int length, String text) { return text; }
}
