package ads.nonce;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.internal.LibraryVersion;

/** Holds static data for the PAL library. */
public final class PalLibraryInfo {
  /** The library version read from its properties resource, or "UNKNOWN". */
  public static final String VERSION;
  public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS;
  public static final int DEFAULT_READ_TIMEOUT_MILLIS;

  static {
    // LibraryVersion reads the "play-services-pal.properties" resource once, caches the result and
    // gives "UNKNOWN" when the resource or its version key is missing.
    String version = LibraryVersion.getInstance().getVersion("play-services-pal");
    VERSION = version;
    TimeUnit unit = TimeUnit.SECONDS;
    // 20 seconds converts to 20000 ms, which fits an int without loss.
    DEFAULT_CONNECT_TIMEOUT_MILLIS = (int) unit.toMillis(20L);
    DEFAULT_READ_TIMEOUT_MILLIS = (int) unit.toMillis(20L);
  }
}
