package ads.nonce;

import android.util.Log;

import androidx.navigation.fragment.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import versioning.PrefixedLogger;
import versioning.VersionRegistry;

/** Holds static data for the PAL library. */
public final class PalLibraryInfo {
  /** The library version read from its properties resource, or "UNKNOWN". */
  public static final String VERSION;
  public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS;
  public static final int DEFAULT_READ_TIMEOUT_MILLIS;

  static {
    VersionRegistry registry = VersionRegistry.instance;
    PrefixedLogger logger = VersionRegistry.logger;
    c_2.i("Please provide a valid libraryName", "play-services-pal");
    ConcurrentHashMap<String, String> versions = registry.versions;
    String version;
    // A version already in the shared registry wins, so the properties resource is read only when
    // no entry exists yet.
    if (versions.containsKey("play-services-pal")) {
      version = versions.get("play-services-pal");
    } else {
      Properties properties = new Properties();
      version = null;
      try {
        // The leading slash makes the resource name absolute, so the package of VersionRegistry
        // does not affect the lookup.
        InputStream resourceAsStream = VersionRegistry.class
            .getResourceAsStream(String.format("/%s.properties", "play-services-pal"));
        if (resourceAsStream != null) {
          properties.load(resourceAsStream);
          // A file without a version key leaves version null, which falls through to UNKNOWN
          // below.
          version = properties.getProperty("version", null);
          String message = "play-services-pal version is " + version;
          // The level check uses the logger's own tag, while the output is written under the tag
          // LibraryVersion.
          if (Log.isLoggable(logger.tag, Log.VERBOSE)) {
            String prefix = logger.prefix;
            Log.v("LibraryVersion", prefix != null ? prefix.concat(message) : message);
          }
        } else {
          String message = "Failed to get app version for libraryName: ".concat("play-services-pal");
          if (Log.isLoggable(logger.tag, Log.WARN)) {
            String prefix = logger.prefix;
            Log.w("LibraryVersion", prefix != null ? prefix.concat(message) : message);
          }
        }
      } catch (IOException e) {
        String message = "Failed to get app version for libraryName: ".concat("play-services-pal");
        if (Log.isLoggable(logger.tag, Log.ERROR)) {
          String prefix = logger.prefix;
          Log.e("LibraryVersion", prefix != null ? prefix.concat(message) : message, e);
        }
      }
      // A missing resource, a missing key or a read failure all end here. UNKNOWN is stored in the
      // registry so later lookups skip the resource.
      if (version == null) {
        if (Log.isLoggable(logger.tag, Log.DEBUG)) {
          String prefix = logger.prefix;
          Log.d("LibraryVersion",
              prefix != null
                  ? prefix.concat(".properties file is dropped during release process. Failure to read app version isexpected druing Google internal testing where locally-built libraries are used")
                  : ".properties file is dropped during release process. Failure to read app version isexpected druing Google internal testing where locally-built libraries are used");
        }
        version = "UNKNOWN";
      }
      versions.put("play-services-pal", version);
    }
    VERSION = version;
    TimeUnit unit = TimeUnit.SECONDS;
    // 20 seconds converts to 20000 ms, which fits an int without loss.
    DEFAULT_CONNECT_TIMEOUT_MILLIS = (int) unit.toMillis(20L);
    DEFAULT_READ_TIMEOUT_MILLIS = (int) unit.toMillis(20L);
  }
}
