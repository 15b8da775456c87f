package exoplayer.decoder;

import buffer.BaseBuffer;

/**
 * Holds a decoded result with its timestamp in microseconds. Releasing it is left to subclasses.
 */
public abstract class OutputBuffer extends BaseBuffer {

  public long timeUs;

  public abstract void release();
}
