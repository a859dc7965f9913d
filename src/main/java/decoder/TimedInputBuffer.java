/*
 * Media3 decoder input buffer that also carries a caller-set timestamp.
 */
package decoder;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedInputBuffer extends DecoderInputBuffer
{
  public long timestamp;

  public TimedInputBuffer ()
  {
    // Mode 1 is media3's normal buffer replacement mode.
    super(1);
  }
}
