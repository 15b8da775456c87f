/*
 * Thread with two jobs chosen by the constructor: type 0 runs a Worker on a thread named
 * "ExoPlayer:SimpleDecoder", and type 1 carries a string payload.
 */
package exoplayer.decoder;

import com.google.android.gms.ads.internal.util.client.zzr;

import codec.Worker;

public final class DecoderThread extends Thread {

  public final int type;
  public final Object payload;

  public DecoderThread(Worker simpleDecoder) {
    super("ExoPlayer:SimpleDecoder");
    this.type = 0;
    this.payload=simpleDecoder;
  }

  public DecoderThread(String runnableName) {
    super();
    this.type = 1;
    this.payload=runnableName;
  }

  @Override
  public final void run() {
    int i = this.type;
    Object obj = this.payload;
    switch (i) {
      case 0:
        Worker worker = (Worker) obj;
        worker.getClass();
        try {
          // decode is called repeatedly until it returns false; an interrupt is rethrown as an
          // IllegalStateException.
          do {
          } while (worker.decode());
          break;
        } catch (InterruptedException e) {
          throw new IllegalStateException(e);
        }
      default:
        // Any type other than 0 casts the payload to String and passes it to a on a new zzr.
        new zzr(null).a((String) obj);
    }
  }
}
