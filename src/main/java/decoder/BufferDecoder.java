package decoder;

import G1.x_2;

public interface BufferDecoder
{
  x_2 decode (TimedInputBuffer buffer);
}
