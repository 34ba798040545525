/*
 * Immutable holder for two boxed consent flags that implements the ConsentSettings accessors and
 * adds equality, hashing and a readable string form based on those flags.
 */
package ads.nonce;

public final class ConsentSettingsImpl extends ConsentSettings {

  public ConsentSettingsImpl(Boolean enableCookiesFor3pServerSideAdInsertion, Boolean allowStorage) {
    this.enableCookiesFor3pServerSideAdInsertion = enableCookiesFor3pServerSideAdInsertion;
    this.allowStorage = allowStorage;
  }

  @Override
  public Boolean cookiesFor3pEnabled() {
    return enableCookiesFor3pServerSideAdInsertion;
  }

  @Override
  public Boolean allowStorage() {
    return allowStorage;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConsentSettings) {
      ConsentSettings that = (ConsentSettings) o;
      // The other object's flags are read through its accessors, so any ConsentSettings subclass
      // with the same two values counts as equal. Both flags are compared with equals, not by
      // reference.
      return this.enableCookiesFor3pServerSideAdInsertion.equals(that.cookiesFor3pEnabled())
          && this.allowStorage.equals(that.allowStorage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in one field's hash, so
    // field order matters. A Boolean hashes to 1231 for true and 1237 for false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= enableCookiesFor3pServerSideAdInsertion.hashCode();
    h$ *= 1000003;
    h$ ^= allowStorage.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ConsentSettings{"
        + "enableCookiesFor3pServerSideAdInsertion=" + enableCookiesFor3pServerSideAdInsertion
        + ", allowStorage=" + allowStorage
        + "}";
  }

  public final Boolean enableCookiesFor3pServerSideAdInsertion;
  public final Boolean allowStorage;
}
