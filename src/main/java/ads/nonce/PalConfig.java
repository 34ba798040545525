package ads.nonce;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

/** Holds configuration values for PAL. */
public abstract class PalConfig {

  /** Gets the app ID. */
  @RecentlyNonNull
  public abstract String appId();

  /** Gets the SDK version. */
  @RecentlyNonNull
  public abstract String sdkVersion();

  /** Gets the PAL version. */
  @RecentlyNonNull
  public abstract String palVersion();

  /** Gets the correlator. */
  @RecentlyNonNull
  public abstract String correlator();

  /** Gets the content URL. */
  @RecentlyNonNull
  public abstract String contentUrl();

  /** Gets the ad tag URL. */
  @RecentlyNonNull
  public abstract String adTagUrl();

  /** Gets the nonce. */
  @RecentlyNonNull
  public abstract String nonce();

  /** Gets the personalized ad consent status. */
  @RecentlyNullable
  public abstract Boolean allowPersonalizedAds();

  /** Gets the restrict data processing consent status. */
  @RecentlyNonNull
  public abstract Boolean restrictDataProcessing();

  /** Gets the major version. */
  @RecentlyNullable
  public abstract Integer versionMajor();

  /** Gets the minor version. */
  @RecentlyNullable
  public abstract Integer versionMinor();

  /** Gets the patch version. */
  @RecentlyNullable
  public abstract Integer versionPatch();

  /** Gets whether debug mode is enabled. */
  @RecentlyNullable
  public abstract Boolean debugEnabled();

  /** Gets the test mode. */
  @RecentlyNullable
  public abstract Boolean testMode();
}
