/*
 * Stand-in for the string-hiding runtime that an obfuscator put into the build (the class is missing from the
 * sources). It decodes nothing: each call gives back the text that it is handed, unchanged, so that the code
 * that calls it compiles and runs; the hidden texts stay hidden (the callers pass empty literals).
 */
package com.google.firebase.crashlytics.ktx;


public final class KeyValueBuilder$1 {
    public static String toString(String text, int key) { return text; }
    // The key the callers divide by; 1, the value their own other branch takes. Nothing is decoded with it.
    public static int toString_2() { return 1; }
}
