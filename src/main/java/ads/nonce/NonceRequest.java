/*
 * Immutable value holding the options a caller sets for one nonce request, exposed through the
 * PalConfig accessors that NonceGenerator reads, for instance nonceLengthLimit for its length
 * check. It has four Boolean, three Integer and seven String fields. toString, equals and hashCode
 * walk the same fourteen fields in the same order. Six of the Boolean and Integer fields may be
 * null throughout, while iconsSupported and the seven Strings are used directly by equals and
 * hashCode.
 */
package ads.nonce;

public final class NonceRequest extends PalConfig {
    public final Boolean continuousPlayback;
    public final Boolean iconsSupported;
    /**
     * Optional cap on the nonce's length, checked by NonceGenerator; null means no limit.
     */
    public final Integer nonceLengthLimit;
    public final Integer videoPlayerHeight;
    public final Integer videoPlayerWidth;
    public final Boolean willAdPlayMuted;
    public final Boolean willAdAutoPlay;
    public final String descriptionUrl;
    public final String omidPartnerName;
    public final String omidPartnerVersion;
    public final String omidVersion;
    public final String playerType;
    public final String playerVersion;
    public final String ppid;

    /**
     * Stores every argument as given, with no validation; iconsSupported and the seven String
     * fields must be non-null, because equals and hashCode call methods on them and would throw
     * NullPointerException otherwise.
     */
    public NonceRequest(
            Boolean continuousPlayback,
            Boolean iconsSupported,
            Integer nonceLengthLimit,
            Integer videoPlayerHeight,
            Integer videoPlayerWidth,
            Boolean willAdPlayMuted,
            Boolean willAdAutoPlay,
            String descriptionUrl,
            String omidPartnerName,
            String omidPartnerVersion,
            String omidVersion,
            String playerType,
            String playerVersion,
            String ppid) {
        this.continuousPlayback = continuousPlayback;
        this.iconsSupported = iconsSupported;
        this.nonceLengthLimit = nonceLengthLimit;
        this.videoPlayerHeight = videoPlayerHeight;
        this.videoPlayerWidth = videoPlayerWidth;
        this.willAdPlayMuted = willAdPlayMuted;
        this.willAdAutoPlay = willAdAutoPlay;
        this.descriptionUrl = descriptionUrl;
        this.omidPartnerName = omidPartnerName;
        this.omidPartnerVersion = omidPartnerVersion;
        this.omidVersion = omidVersion;
        this.playerType = playerType;
        this.playerVersion = playerVersion;
        this.ppid = ppid;
    }

    @Override
    public final Boolean continuousPlayback() {
        return continuousPlayback;
    }

    @Override
    public final Boolean iconsSupported() {
        return iconsSupported;
    }

    @Override
    public final Integer nonceLengthLimit() {
        return nonceLengthLimit;
    }

    @Override
    public final Integer videoPlayerHeight() {
        return videoPlayerHeight;
    }

    @Override
    public final Integer videoPlayerWidth() {
        return videoPlayerWidth;
    }

    @Override
    public final Boolean willAdPlayMuted() {
        return willAdPlayMuted;
    }

    @Override
    public final Boolean willAdAutoPlay() {
        return willAdAutoPlay;
    }

    @Override
    public final String descriptionUrl() {
        return descriptionUrl;
    }

    @Override
    public final String omidPartnerName() {
        return omidPartnerName;
    }

    @Override
    public final String omidPartnerVersion() {
        return omidPartnerVersion;
    }

    @Override
    public final String omidVersion() {
        return omidVersion;
    }

    @Override
    public final String playerType() {
        return playerType;
    }

    @Override
    public final String playerVersion() {
        return playerVersion;
    }

    @Override
    public final String ppid() {
        return ppid;
    }

    /**
     * Null fields print as "null", since String.valueOf and StringBuilder.append both render a
     * null reference that way.
     */
    @Override
    public final String toString() {
        String continuousPlaybackText = String.valueOf(continuousPlayback);
        String iconsSupportedText = String.valueOf(iconsSupported);
        String nonceLengthLimitText = String.valueOf(nonceLengthLimit);
        String videoPlayerHeightText = String.valueOf(videoPlayerHeight);
        String videoPlayerWidthText = String.valueOf(videoPlayerWidth);
        String willAdPlayMutedText = String.valueOf(willAdPlayMuted);
        String willAdAutoPlayText = String.valueOf(willAdAutoPlay);
        // 249 is the total length of the fixed labels and braces appended below, so the builder
        // never has to grow; with all fourteen fields null the text adds 14 × 4 = 56 characters,
        // for 305 in all.
        int capacity = continuousPlaybackText.length() + 249 + iconsSupportedText.length()
                + nonceLengthLimitText.length() + videoPlayerHeightText.length() + videoPlayerWidthText.length()
                + willAdPlayMutedText.length() + willAdAutoPlayText.length()
                + String.valueOf(descriptionUrl).length() + String.valueOf(omidPartnerName).length()
                + String.valueOf(omidPartnerVersion).length() + String.valueOf(omidVersion).length()
                + String.valueOf(playerType).length() + String.valueOf(playerVersion).length()
                + String.valueOf(ppid).length();
        StringBuilder builder = new StringBuilder(capacity);
        builder.append("NonceRequest{continuousPlayback=").append(continuousPlaybackText).append(", iconsSupported=")
                .append(iconsSupportedText);
        builder.append(", nonceLengthLimit=").append(nonceLengthLimitText).append(", videoPlayerHeight=").append(videoPlayerHeightText);
        builder.append(", videoPlayerWidth=").append(videoPlayerWidthText).append(", willAdPlayMuted=").append(willAdPlayMutedText);
        // The label reads descriptionURL, while the field is descriptionUrl; the output keeps that
        // spelling.
        builder.append(", willAdAutoPlay=").append(willAdAutoPlayText).append(", descriptionURL=").append(descriptionUrl);
        builder.append(", omidPartnerName=").append(omidPartnerName).append(", omidPartnerVersion=").append(omidPartnerVersion);
        builder.append(", omidVersion=").append(omidVersion).append(", playerType=").append(playerType);
        builder.append(", playerVersion=").append(playerVersion).append(", ppid=").append(ppid);
        return builder.append("}").toString();
    }

    /**
     * Compares against any PalConfig, not only NonceRequest, using its accessors; so another
     * PalConfig with equal values counts as equal from this side.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null and non-PalConfig arguments fail the instanceof test and fall through to false.
        if (o instanceof PalConfig) {
            PalConfig other = (PalConfig) o;
            // Six fields are compared null-safely, where null matches only null; iconsSupported
            // and the Strings call equals on this object's value. The && chain stops at the first
            // mismatch.
            return (continuousPlayback == null
                            ? other.continuousPlayback() == null
                            : continuousPlayback.equals(other.continuousPlayback()))
                    && iconsSupported.equals(other.iconsSupported())
                    && (nonceLengthLimit == null
                            ? other.nonceLengthLimit() == null
                            : nonceLengthLimit.equals(other.nonceLengthLimit()))
                    && (videoPlayerHeight == null
                            ? other.videoPlayerHeight() == null
                            : videoPlayerHeight.equals(other.videoPlayerHeight()))
                    && (videoPlayerWidth == null
                            ? other.videoPlayerWidth() == null
                            : videoPlayerWidth.equals(other.videoPlayerWidth()))
                    && (willAdPlayMuted == null
                            ? other.willAdPlayMuted() == null
                            : willAdPlayMuted.equals(other.willAdPlayMuted()))
                    && (willAdAutoPlay == null
                            ? other.willAdAutoPlay() == null
                            : willAdAutoPlay.equals(other.willAdAutoPlay()))
                    && descriptionUrl.equals(other.descriptionUrl())
                    && omidPartnerName.equals(other.omidPartnerName())
                    && omidPartnerVersion.equals(other.omidPartnerVersion())
                    && omidVersion.equals(other.omidVersion())
                    && playerType.equals(other.playerType())
                    && playerVersion.equals(other.playerVersion())
                    && ppid.equals(other.ppid());
        }
        return false;
    }

    /**
     * Uses the same fields in the same order as equals, so equal NonceRequests hash alike.
     */
    @Override
    public final int hashCode() {
        int hash = 1;
        // Each step multiplies by 1000003 and XORs in the next field's hash, with 0 for null; e.g.
        // continuousPlayback TRUE (hash 1231) turns 1 into 1000003 ^ 1231 = 1001100. Later steps
        // overflow and simply wrap.
        hash *= 1000003;
        hash ^= continuousPlayback == null ? 0 : continuousPlayback.hashCode();
        hash *= 1000003;
        hash ^= iconsSupported.hashCode();
        hash *= 1000003;
        hash ^= nonceLengthLimit == null ? 0 : nonceLengthLimit.hashCode();
        hash *= 1000003;
        hash ^= videoPlayerHeight == null ? 0 : videoPlayerHeight.hashCode();
        hash *= 1000003;
        hash ^= videoPlayerWidth == null ? 0 : videoPlayerWidth.hashCode();
        hash *= 1000003;
        hash ^= willAdPlayMuted == null ? 0 : willAdPlayMuted.hashCode();
        hash *= 1000003;
        hash ^= willAdAutoPlay == null ? 0 : willAdAutoPlay.hashCode();
        hash *= 1000003;
        hash ^= descriptionUrl.hashCode();
        hash *= 1000003;
        hash ^= omidPartnerName.hashCode();
        hash *= 1000003;
        hash ^= omidPartnerVersion.hashCode();
        hash *= 1000003;
        hash ^= omidVersion.hashCode();
        hash *= 1000003;
        hash ^= playerType.hashCode();
        hash *= 1000003;
        hash ^= playerVersion.hashCode();
        hash *= 1000003;
        hash ^= ppid.hashCode();
        return hash;
    }
}
