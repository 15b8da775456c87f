/*
 * Unchecked error whose message reports a buffer's current size against the size it needed.
 */
package exoplayer.decoder;

public final class BufferTooSmallException extends IllegalStateException {

  public BufferTooSmallException(int currentSize, int requiredSize) {
    super("Buffer too small (" + currentSize + " < " + requiredSize + ")");
  }
}
