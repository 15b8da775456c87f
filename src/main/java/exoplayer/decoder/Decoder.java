package exoplayer.decoder;

import codec.LoadCategoryDefaultCoroutine;

/**
 * Input buffers are taken with dequeueInputBuffer and handed back through queueInputBuffer.
 */
public interface Decoder {

  Object dequeueInputBuffer();

  void queueInputBuffer(LoadCategoryDefaultCoroutine inputBuffer);

  Object dequeueOutputBuffer();

  void flush();

  void release();
}
