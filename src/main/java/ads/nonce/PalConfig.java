package ads.nonce;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

/** The values of a nonce request (NonceRequest is the implementation). */
public abstract class PalConfig {

  /** Gets the description URL. */
  @RecentlyNonNull
  public abstract String descriptionUrl();

  /** Gets the OMID partner name. */
  @RecentlyNonNull
  public abstract String omidPartnerName();

  /** Gets the OMID partner version. */
  @RecentlyNonNull
  public abstract String omidPartnerVersion();

  /** Gets the OMID version. */
  @RecentlyNonNull
  public abstract String omidVersion();

  /** Gets the player type. */
  @RecentlyNonNull
  public abstract String playerType();

  /** Gets the player version. */
  @RecentlyNonNull
  public abstract String playerVersion();

  /** Gets the publisher provided ID. */
  @RecentlyNonNull
  public abstract String ppid();

  /** Gets whether playback is continuous. */
  @RecentlyNullable
  public abstract Boolean continuousPlayback();

  /** Gets whether icons are supported. */
  @RecentlyNonNull
  public abstract Boolean iconsSupported();

  /** Gets the nonce length limit. */
  @RecentlyNullable
  public abstract Integer nonceLengthLimit();

  /** Gets the video player height. */
  @RecentlyNullable
  public abstract Integer videoPlayerHeight();

  /** Gets the video player width. */
  @RecentlyNullable
  public abstract Integer videoPlayerWidth();

  /** Gets whether the ad will play muted. */
  @RecentlyNullable
  public abstract Boolean willAdPlayMuted();

  /** Gets whether the ad will autoplay. */
  @RecentlyNullable
  public abstract Boolean willAdAutoPlay();
}
