/*
 * Abstract read-only view of a nonce load's timings: five b2_2 time values plus the nonce length
 * as an int.
 */
package ads.nonce;

import com.google.android.gms.internal.pal.b2_2;

public abstract class NonceTimings {

    public abstract b2_2 getRequestTime();

    public abstract b2_2 getLoaderInitTime();

    public abstract b2_2 getFetchStartTime();

    public abstract b2_2 getLoadedTime();

    public abstract b2_2 getFetchEndTime();

    public abstract int getNonceLength();

}
