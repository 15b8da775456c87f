/*
 * Buffer-exchange contract: take and queue input buffers, take output buffers, then flush or
 * release.
 */
package exoplayer.decoder;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public interface Decoder {

  Object dequeueInputBuffer();

  void queueInputBuffer(DecoderInputBuffer inputBuffer);

  Object dequeueOutputBuffer();

  void flush();

  void release();
}
