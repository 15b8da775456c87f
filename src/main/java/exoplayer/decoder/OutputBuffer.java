/*
 * Abstract decoder output buffer that carries a timestamp; subclasses must implement release.
 */
package exoplayer.decoder;

import com.google.android.exoplayer2.decoder.Buffer;

public abstract class OutputBuffer extends Buffer {

  public long timeUs;

  public abstract void release();
}
