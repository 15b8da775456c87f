/*
 * Holds one input sample for a decoder: the data buffer, optional supplemental data, crypto info,
 * a timestamp and a decode-only flag. Writers call ensureSpaceForWrite before filling data, flip
 * before reading, and reset before reuse. Growth goes through createBuffer, whose kind of
 * allocation is fixed by the replacement mode.
 */
package exoplayer.decoder;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.decoder.Buffer;
import com.google.android.exoplayer2.decoder.CryptoInfo;

import java.nio.ByteBuffer;

public class DecoderInputBuffer extends Buffer {

  public final int bufferReplacementMode;
  public final int paddingSize;
  public final CryptoInfo cryptoInfo;

  public long timeUs;
  public ByteBuffer data;
  public boolean decodeOnly;
  public ByteBuffer supplementalData;

  public DecoderInputBuffer(int bufferReplacementMode) {
    this.cryptoInfo = new CryptoInfo();
    this.bufferReplacementMode=bufferReplacementMode;
    this.paddingSize =0;
  }

  /**
   * Clearing keeps each buffer and its capacity, so a reused instance does not reallocate.
   */
  public void reset() {
    setFlags(0);
    if (this.data != null) {
      this.data.clear();
    }
    if (this.supplementalData != null) {
      this.supplementalData.clear();
    }
    this.decodeOnly = false;
  }

  public final void ensureSpaceForWrite(int length) {
    int requiredCapacity = length + this.paddingSize;
    ByteBuffer data = this.data;
    if (data == null) {
      // With no buffer yet, the buffer is allocated at exactly length plus padding.
      this.data = createBuffer(requiredCapacity);
      return;
    }
    int currentCapacity = data.capacity();
    int currentPosition = data.position();
    // Room is measured from the current position so that bytes already written are kept. Example
    // with padding 0: capacity 100, position 60 and length 50 give a required total of 110, so a
    // 110-byte buffer is created.
    int requiredTotal = requiredCapacity + currentPosition;
    if (currentCapacity >= requiredTotal) {
      this.data = data;
      return;
    }
    ByteBuffer newData = createBuffer(requiredTotal);
    // The copy keeps the old byte order and the written bytes; after put, the new buffer's
    // position is 60 in the example, so writing continues where it stopped.
    newData.order(data.order());
    if (currentPosition > 0) {
      data.flip();
      newData.put(data);
    }
    this.data = newData;
  }

  public final void flip() {
    if (this.data != null) {
      this.data.flip();
    }
    if (this.supplementalData != null) {
      this.supplementalData.flip();
    }
  }

  // Mode 1 allocates on the heap, mode 2 directly; any other mode cannot grow the buffer.
  public final ByteBuffer createBuffer(int capacity) {
    if (this.bufferReplacementMode == 1) {
      return ByteBuffer.allocate(capacity);
    }
    if (this.bufferReplacementMode == 2) {
      return ByteBuffer.allocateDirect(capacity);
    }
    int currentCapacity = this.data == null ? 0 : this.data.capacity();
    throw new BufferTooSmallException(currentCapacity, capacity);
  }

  static {
    // Registers the decoder module name once, when the class loads.
    ExoPlayerLibraryInfo.registerModule("goog.exo.decoder");
  }
}
