/*
 * Immutable record of palVersion, sdkVersion, a correlator and a log flag that implements the
 * Gen204Data accessors. Equality, hashing and the string form are built from all four values.
 */
package ads.nonce;

public final class Gen204LoggerData extends Gen204Data {

  public Gen204LoggerData(String palVersion, String sdkVersion, String correlator, boolean shouldLog) {
    this.palVersion = palVersion;
    this.sdkVersion = sdkVersion;
    this.correlator = correlator;
    this.shouldLog = shouldLog;
  }

  @Override
  public String palVersion() {
    return this.palVersion;
  }

  @Override
  public String sdkVersion() {
    return this.sdkVersion;
  }

  @Override
  public String correlator() {
    return this.correlator;
  }

  @Override
  public boolean shouldLog() {
    return this.shouldLog;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Gen204Data) {
      Gen204Data that = (Gen204Data) o;
      // The three strings are compared with equals and the flag with ==. The other side is read
      // through its accessors, so any Gen204Data with matching values is equal.
      return this.palVersion.equals(that.palVersion())
          && this.sdkVersion.equals(that.sdkVersion())
          && this.correlator.equals(that.correlator())
          && this.shouldLog == that.shouldLog();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= palVersion.hashCode();
    h$ *= 1000003;
    h$ ^= sdkVersion.hashCode();
    h$ *= 1000003;
    h$ ^= correlator.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode returns for true and false. This step therefore
    // hashes the primitive flag the same way a boxed flag would be hashed.
    h$ ^= shouldLog ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "Gen204LoggerData{"
        + "palVersion=" + palVersion
        + ", sdkVersion=" + sdkVersion
        + ", correlator=" + correlator
        + ", shouldLog=" + shouldLog
        + "}";
  }

  public final String palVersion;
  public final String sdkVersion;
  public final String correlator;
  public final boolean shouldLog;
}
