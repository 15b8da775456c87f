/*
 * Receives a byte range of media: declare it, feed input into it, reset on seek.
 */
package app.media.extractor;

import extraction.MediaInput;

import java.io.IOException;

public interface SampleSink {

    void startChunk(int startOffset, long endPosition);

    boolean feed(MediaInput input, long remainingBytes) throws IOException;

    void seek(long timeUs);
}
