/*
 * Turns one timed media input buffer into media3 Metadata.
 */
package decoder;

import androidx.media3.common.Metadata;

public interface BufferDecoder
{
  Metadata decode (TimedInputBuffer buffer);
}
