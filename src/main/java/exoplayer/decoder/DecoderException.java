/*
 * Abstract checked exception for decoder failures. Constructors that take a message and a kind
 * pass the message through checkMessage before Exception stores it.
 */
package exoplayer.decoder;

import com.google.android.gms.common.internal.Preconditions;

public abstract class DecoderException extends Exception {

  public DecoderException(String message, int kind) {
    super(checkMessage(message, kind));
  }

  /**
   * This constructor takes only a cause, so no message check runs.
   */
  public DecoderException(Throwable cause) {
    super(cause);
  }

  public DecoderException(String message, Throwable cause, int kind) {
    super(checkMessage(message, kind), cause);
  }

  // Kind 1 requires a non-empty detail message.
  private static String checkMessage(String message, int kind) {
    if (kind == 1) {
      Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }
    return message;
  }
}
