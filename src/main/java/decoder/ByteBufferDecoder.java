/*
 * Checks a buffer's data before subclass decoding. Because decode is final, every decodeBuffer
 * call receives data that is non-null, array-backed and positioned at zero.
 */
package decoder;

import androidx.media3.common.Metadata;

import androidx.media3.common.util.Assertions;

import java.nio.ByteBuffer;

public abstract class ByteBufferDecoder implements BufferDecoder
{
  @Override
  public final Metadata decode (TimedInputBuffer buffer)
  {
    ByteBuffer byteBuffer = (ByteBuffer) Assertions.checkNotNull(buffer.data);
    // The data must be array-backed and start at offset zero.
    Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);

    return decodeBuffer(buffer, byteBuffer);
  }

  /**
   * Implementations may read byteBuffer.array() from index zero, since decode has already checked
   * this.
   */
  protected abstract Metadata decodeBuffer(TimedInputBuffer buffer, ByteBuffer byteBuffer);
}
