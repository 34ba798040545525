// Stands in for PAL's NonceManager (not served here): what the nonce continuations read from it, its
// event logger and its load timestamps. Kept beside the PAL fragments because it needs their PalLogger.
package ads.nonce;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.pal.ha_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Random;

public final class NonceManager {
    /** Logs PAL events. */
    public final PalLogger logger;
    /** When the nonce loader was created, in epoch milliseconds. */
    public final long initTime;
    /** When the signal fetch ended, in epoch milliseconds; set by TimestampListener. */
    public long fetchEndTime;

    public NonceManager(PalLogger logger, long initTime) {
        this.logger = logger;
        this.initTime = initTime;
    }

    // The nonce loader as app/di5/AdsRequestHelper builds and reads it (PAL's NonceLoader, whose
    // internals the nonce continuations read as this class).

    /** Draws the sodar correlator of each nonce request. */
    public static final Random RANDOM = new Random();

    /** The context the loader was built with. */
    public Context context;
    /** Correlates the nonce requests of one loader. */
    public String pageCorrelator;
    /**
     * PAL's signal collectors are not served: each signal is an absent value, so no signer is
     * found, the nonce task fails and AdsRequestHelper.buildAdUrl gives "".
     */
    public Task<Object> publisherSignals = Tasks.forResult(ha_2.l);
    public Task<Object> contentSignals = Tasks.forResult(ha_2.l);
    public Task<Object> adsSignals = Tasks.forResult(ha_2.l);
    public Task<Object> signerSignal = Tasks.forResult(ha_2.l);

    /** A nonce loader for context, with logging off; the consent settings are not read. */
    public NonceManager(Context context, ConsentSettings consentSettings) {
        this(new PalLogger(new Gen204LoggerData(PalLibraryInfo.VERSION, sdkVersion(context), "", false)),
            System.currentTimeMillis());
        this.context = context;
        this.pageCorrelator = Integer.toString(RANDOM.nextInt(Integer.MAX_VALUE));
    }

    /** A nonce parameter value, URL-encoded. */
    public static String encode(String value) {
        return Uri.encode(value);
    }

    /** The SDK version sent with the nonce parameters: the PAL library version. */
    public static String sdkVersion(Context context) {
        return PalLibraryInfo.VERSION;
    }
}
