package decoder;

import G1.x_2;

import J1.a_2;

import java.nio.ByteBuffer;

public abstract class ByteBufferDecoder implements BufferDecoder
{
  @Override
  public final x_2 decode (TimedInputBuffer buffer)
  {
    ByteBuffer byteBuffer = (ByteBuffer) a_2.e(buffer.r);
    // The data must be array-backed and start at offset zero.
    a_2.a(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);

    return decodeBuffer(buffer, byteBuffer);
  }

  protected abstract x_2 decodeBuffer(TimedInputBuffer buffer, ByteBuffer byteBuffer);
}
