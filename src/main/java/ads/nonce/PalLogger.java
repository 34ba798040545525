package ads.nonce;

import android.net.Uri;

import com.google.android.gms.internal.pal.ab_2;
import com.google.android.gms.internal.pal.bb_2;
import com.google.android.gms.internal.pal.cb_2;
import com.google.android.gms.internal.pal.ua_2;
import com.google.android.gms.internal.pal.va_2;

import java.util.Random;

/**
 * Builds log event URLs and sends each one on a new UrlPinger thread. Nothing waits for or checks
 * the result.
 */
public final class PalLogger {

  // Endpoint that all log events are sent to.
  private static final String LOGGING_URL = "https://pagead2.googlesyndication.com/pagead/gen_204";

  // True for roughly one percent of sessions.
  public static final boolean sampled = new Random().nextInt(100) <= 0;

  public final boolean enabled;
  public final String sdkVersion;
  public final String palVersion;
  public final String correlator;

  public PalLogger(Gen204LoggerData gen204LoggerData) {
    this.palVersion = gen204LoggerData.palVersion;
    this.sdkVersion = gen204LoggerData.sdkVersion;
    this.correlator = gen204LoggerData.correlator;
    this.enabled = gen204LoggerData.shouldLog;
  }

  /** Logs an error code, if logging is enabled. */
  public final void logError(int errorCode) {
    // When disabled, no params are built and no thread is started.
    if (!enabled) {
      return;
    }

    cb_2 errorParams = va_2.a(PalParam.ERROR_CODE.getValue(), String.valueOf(errorCode));
    logEvent(NonceEventType.ERROR_EVENT, errorParams);
  }

  /** Sends a NonceEventType with its parameters to the logging endpoint. */
  public final void logEvent(NonceEventType nonceEventType, cb_2 extraLoggingParams) {
    // Unlike logError, this method does not check enabled, so callers must. The extra params enter
    // the builder before the base ones.
    ua_2 paramsBuilder = new ua_2();
    paramsBuilder.b(extraLoggingParams);

    // Add base logging parameters.
    paramsBuilder.a(PalParam.SDKV.getValue(), sdkVersion);
    paramsBuilder.a(PalParam.PALV.getValue(), palVersion);
    paramsBuilder.a(PalParam.CORRELATOR.getValue(), correlator);
    paramsBuilder.a(PalParam.EVENT_ID.getValue(), nonceEventType.getValue());
    paramsBuilder.a(PalParam.LOGGER_ID.getValue(), "pal_native");

    // Log event.
    cb_2 params = cb_2.c(paramsBuilder.b, paramsBuilder.a);
    Uri.Builder builder = Uri.parse(LOGGING_URL).buildUpon();
    // The key set of the params map is created lazily.
    ab_2 paramKeys = params.m;
    if (paramKeys == null) {
      bb_2 keyList = new bb_2(0, params.q, params.p);
      paramKeys = params.m = new ab_2<>(params, keyList);
    }
    // Query parameters are appended in the key set's iteration order, and each value is cast to
    // String.
    for (String paramKey : (ab_2<String>) paramKeys) {
      builder.appendQueryParameter(paramKey, (String) params.get(paramKey));
    }

    String url = builder.build().toString();
    UrlPinger urlPinger = new UrlPinger(url);
    // One new thread is started per logged event.
    urlPinger.start();
  }
}
