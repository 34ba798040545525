package ads.nonce;

import androidx.annotation.RecentlyNonNull;

/** Exception carrying a nonce loader error code. */
public final class NonceLoaderException extends Exception {


  /**
   * Instantiates a new NonceLoaderException.
   *
   * @param errorCode The error code.
   * @param cause The exception that caused this exception.
   */
  public NonceLoaderException(int errorCode, @RecentlyNonNull Exception cause) {
    // The code goes into the message so it shows in stack traces, and is also kept for
    // getErrorCode.
    super("NonceLoader exception, errorCode : " + errorCode, cause);
    this.errorCode = errorCode;
  }


  /**
   * Gets the error code.
   *
   * @return The error code.
   */
  public final int getErrorCode() {
    return this.errorCode;
  }

  private final int errorCode;
}
