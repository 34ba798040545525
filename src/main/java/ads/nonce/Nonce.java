package ads.nonce;

/** Holds a nonce value. */
public final class Nonce {

  /**
   * The value is stored as given, with no null or format check.
   */
  public final String value;

  public Nonce(String value) {
    this.value = value;
  }

}
