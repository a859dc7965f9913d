package androidx.media3.decoder;

import java.nio.ByteBuffer;

/**
 * Stand-in for media3's DecoderInputBuffer (androidx.media3 is not served by Maven Central): the buffer that
 * decoder.TimedInputBuffer extends, with the data field that decoder.ByteBufferDecoder reads.
 */
public class DecoderInputBuffer {

  public ByteBuffer data;

  /** The replacement mode says how a larger buffer is made; no caller here grows the buffer. */
  public DecoderInputBuffer(int bufferReplacementMode) {
  }
}
