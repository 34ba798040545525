package ads.nonce;

/**
 * ConsentSettingsImpl needs both values non-null for its equals and hashCode.
 */
public abstract class ConsentSettings {

  /** Whether cookies are enabled for third party server side ad insertion. */
  public abstract Boolean cookiesFor3pEnabled();

  /** Whether persistent storage may be used. */
  public abstract Boolean allowStorage();
}
