package androidx.media3.common.util;

/**
 * Stand-in for media3's Assertions (androidx.media3 is not served by Maven Central): the two checks that
 * decoder.ByteBufferDecoder calls.
 */
public final class Assertions {

  private Assertions() {}

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }
}
