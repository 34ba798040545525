/*
 * Immutable snapshot of five b2_2 time points plus a nonce length, exposed through the
 * NonceTimings getters. The constructor stores the values in field order, and each getter returns
 * its field unchanged. equals, hashCode and toString all combine all six fields, so two snapshots
 * are equal only when all six values match.
 */
package ads.nonce;

import com.google.android.gms.internal.pal.b2_2;

public final class NonceTimingData extends NonceTimings {

  /**
   * Arguments are stored as given, with no checks. equals and hashCode call methods on every b2_2
   * field, so those calls need each field to be non-null.
   */
  public NonceTimingData(
      b2_2 nonceLoaderInitTime,
      b2_2 nonceRequestTime,
      b2_2 nonceLoadedTime,
      b2_2 resourceFetchStartTime,
      b2_2 resourceFetchEndTime,
      int nonceLength) {
    this.nonceLoaderInitTime = nonceLoaderInitTime;
    this.nonceRequestTime = nonceRequestTime;
    this.nonceLoadedTime = nonceLoadedTime;
    this.resourceFetchStartTime = resourceFetchStartTime;
    this.resourceFetchEndTime = resourceFetchEndTime;
    this.nonceLength = nonceLength;
  }

  @Override
  public b2_2 getLoaderInitTime() {
    return this.nonceLoaderInitTime;
  }

  @Override
  public b2_2 getRequestTime() {
    return this.nonceRequestTime;
  }

  @Override
  public b2_2 getLoadedTime() {
    return this.nonceLoadedTime;
  }

  @Override
  public b2_2 getFetchStartTime() {
    return this.resourceFetchStartTime;
  }

  @Override
  public b2_2 getFetchEndTime() {
    return this.resourceFetchEndTime;
  }

  @Override
  public int getNonceLength() {
    return this.nonceLength;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NonceTimings) {
      NonceTimings that = (NonceTimings) o;
      // Any NonceTimings is accepted, and its values are read through its getters. Each stored
      // field is paired with the getter of the same role, and the int length is compared with ==.
      return this.nonceLoaderInitTime.equals(that.getLoaderInitTime())
          && this.nonceRequestTime.equals(that.getRequestTime())
          && this.nonceLoadedTime.equals(that.getLoadedTime())
          && this.resourceFetchStartTime.equals(that.getFetchStartTime())
          && this.resourceFetchEndTime.equals(that.getFetchEndTime())
          && this.nonceLength == that.getNonceLength();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= nonceLoaderInitTime.hashCode();
    h$ *= 1000003;
    h$ ^= nonceRequestTime.hashCode();
    h$ *= 1000003;
    h$ ^= nonceLoadedTime.hashCode();
    h$ *= 1000003;
    h$ ^= resourceFetchStartTime.hashCode();
    h$ *= 1000003;
    h$ ^= resourceFetchEndTime.hashCode();
    h$ *= 1000003;
    // The int length is XORed in directly as its own hash. With length 0, this last step only
    // multiplies the running value by 1000003, and XOR with 0 leaves the product unchanged.
    h$ ^= nonceLength;
    return h$;
  }

  @Override
  public String toString() {
    return "NonceTimingData{"
        + "nonceLoaderInitTime=" + nonceLoaderInitTime
        + ", nonceRequestTime=" + nonceRequestTime
        + ", nonceLoadedTime=" + nonceLoadedTime
        + ", resourceFetchStartTime=" + resourceFetchStartTime
        + ", resourceFetchEndTime=" + resourceFetchEndTime
        + ", nonceLength=" + nonceLength
        + "}";
  }

  public final b2_2 nonceLoaderInitTime;
  public final b2_2 nonceRequestTime;
  public final b2_2 nonceLoadedTime;
  public final b2_2 resourceFetchStartTime;
  public final b2_2 resourceFetchEndTime;
  public final int nonceLength;
}
