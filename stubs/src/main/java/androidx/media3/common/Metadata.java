package androidx.media3.common;

/**
 * Stand-in for media3's Metadata (androidx.media3 is not served by Maven Central): the type that the project's
 * metadata decoders (decoder/) return. No caller reads its entries, so it holds none.
 */
public final class Metadata {
}
