/*
 * Continuation that turns a filled parameter builder into a Nonce once its prerequisite tasks are
 * done. It adds the map from extraParamsTask to paramsBuilder, takes a signer from signerTask,
 * joins the non-empty parameters into a query-style string and passes that string to the signer.
 * The result is checked against the request's optional length limit. Load timings relative to
 * manager.initTime are then built and, when the manager's logger is enabled, sent as a
 * NONCE_LOADED event. Any exception thrown here fails the continuation's task.
 */
package ads.nonce;

import android.util.Log;

import com.google.android.gms.internal.pal.b2_2;
import com.google.android.gms.internal.pal.cb_2;
import com.google.android.gms.internal.pal.ja_2;
import com.google.android.gms.internal.pal.p3_2;
import com.google.android.gms.internal.pal.ra_2;
import com.google.android.gms.internal.pal.ua_2;
import com.google.android.gms.internal.pal.va_2;

import java.util.Map;

import com.google.android.gms.tasks.Task;

public final class NonceGenerator implements com.google.android.gms.tasks.Continuation {
    public final NonceManager manager;
    public final ua_2 paramsBuilder;
    public final Task extraParamsTask;
    public final Task signerTask;
    /**
     * Declared as PalConfig but set from the NonceRequest constructor argument; only
     * nonceLengthLimit is read from it.
     */
    public final PalConfig timings;
    /**
     * Wall-clock millis of the request; it becomes the nonceRequestTime offset.
     */
    public final long requestTime;

    public NonceGenerator(
        NonceManager manager,
        ua_2 paramsBuilder,
        Task extraParamsTask,
        Task signerTask,
        NonceRequest timings,
        long requestTime) {
        this.manager = manager;
        this.paramsBuilder = paramsBuilder;
        this.extraParamsTask = extraParamsTask;
        this.signerTask = signerTask;
        this.timings = timings;
        this.requestTime = requestTime;
    }

    /**
     * The task argument is ignored; extraParamsTask and signerTask must already have succeeded,
     * because getResult throws on a failed or unfinished task.
     */
    @Override
    public final Object then(Task task) throws Exception {
        // Fetch the final params map.
        paramsBuilder.b((Map<String, String>) extraParamsTask.getResult());
        p3_2 signerWrapper = (p3_2) ((ja_2) signerTask.getResult()).b();
        va_2 finalParams = cb_2.c(paramsBuilder.b, paramsBuilder.a);

        // Example: entries a=1, b empty, c=2 give "a=1&c=2"; keys and values are appended without
        // encoding.
        StringBuilder sb = new StringBuilder();
        ra_2 iter = finalParams.entrySet().s();
        while (iter.b()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.d();

            // A null or empty value drops the whole entry, key included.
            if (entry.getValue() == null || ((CharSequence) entry.getValue()).length() == 0) {
                continue;
            }

            // The separator goes before each kept entry except the first, so no leading or
            // trailing & appears.
            if (sb.length() > 0) {
                sb.append("&");
            }

            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }

        String nonce = signerWrapper.a(sb.toString());

        // Check against the max length, if set.
        Integer lengthLimit = timings.nonceLengthLimit();
        // A null limit disables the check, and a nonce exactly at the limit passes; with limit
        // 100, a 101-character nonce throws error code 104.
        if (lengthLimit != null && nonce.length() > lengthLimit.intValue()) {
            Log.e("NonceGenerator", "Nonce length limit crossed.");
            throw new NonceLoaderException(104, new Exception());
        }

        // Generate and log timing information; durations are measured from the loader's init time.
        int length = nonce.length();
        b2_2 zero = b2_2.l;
        long initTime = manager.initTime;
        long requestOffset = requestTime - initTime;
        // A zero offset reuses the shared b2_2.l constant, which also serves as the loader init
        // and fetch start times.
        b2_2 nonceRequestTime = requestOffset == 0L ? zero : new b2_2(requestOffset);
        long loadedOffset = System.currentTimeMillis() - initTime;
        b2_2 nonceLoadedTime = loadedOffset == 0L ? zero : new b2_2(loadedOffset);
        long fetchEndOffset = manager.fetchEndTime - initTime;
        b2_2 resourceFetchEndTime = fetchEndOffset == 0L ? zero : new b2_2(fetchEndOffset);
        Integer nonceLength = length;
        // Collects the name of each null timing value; a non-empty list aborts with
        // IllegalStateException before any logging.
        String missing = zero == null ? " nonceLoaderInitTime" : "";
        if (nonceRequestTime == null) {
            missing = missing.concat(" nonceRequestTime");
        }
        if (nonceLoadedTime == null) {
            missing = missing.concat(" nonceLoadedTime");
        }
        if (zero == null) {
            missing = missing.concat(" resourceFetchStartTime");
        }
        if (resourceFetchEndTime == null) {
            missing = missing.concat(" resourceFetchEndTime");
        }
        if (nonceLength == null) {
            missing = missing.concat(" nonceLength");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        NonceTimingData timingData = new NonceTimingData(
            zero, nonceRequestTime, nonceLoadedTime, zero, resourceFetchEndTime, nonceLength);

        // Timings are encoded and logged only when the logger is enabled; the nonce is returned
        // either way.
        if (manager.logger.enabled) {
            ua_2 palParamsBuilder = new ua_2();

            palParamsBuilder.a(PalParam.NONCE_LOADER_INIT_TIME.getValue(), String.valueOf(timingData.nonceLoaderInitTime.c()));
            palParamsBuilder.a(PalParam.NONCE_REQUESTED_TIME.getValue(), String.valueOf(timingData.nonceRequestTime.c()));
            palParamsBuilder.a(PalParam.NONCE_LOADED_TIME.getValue(), String.valueOf(timingData.nonceLoadedTime.c()));
            palParamsBuilder.a(PalParam.SERVICE_START_TIME.getValue(), String.valueOf(timingData.resourceFetchStartTime.c()));
            palParamsBuilder.a(PalParam.SERVICE_END_TIME.getValue(), String.valueOf(timingData.resourceFetchEndTime.c()));
            palParamsBuilder.a(PalParam.NONCE_LENGTH.getValue(), String.valueOf(timingData.nonceLength));

            cb_2 palParams = cb_2.c(palParamsBuilder.b, palParamsBuilder.a);
            manager.logger.logEvent(NonceEventType.NONCE_LOADED, palParams);
        }

        return new Nonce(nonce);
    }
}
