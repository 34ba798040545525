// Stands in for PAL's enum of nonce signal parameters (not served here); the keys are placeholder
// parameter names. Called members only.
package ads.nonce;

public enum AdsSignal {
    ADS_IDENTITY_TOKEN("aid"),
    MOBILE_SPAM("ms"),
    // The nonce request and SDK parameters AdsRequestHelper adds (placeholder keys as well).
    DESCRIPTION_URL("description_url"),
    PPID("ppid"),
    OMID_VERSION("omid_version"),
    API_FRAMEWORKS("api_frameworks"),
    PLAYER_TYPE("player_type"),
    PLAYER_VERSION("player_version"),
    OMID_PARTNER("omid_partner"),
    PLAYER_HEIGHT("player_height"),
    PLAYER_WIDTH("player_width"),
    ORIENTATION("orientation"),
    PLAY_ACTIVATION("play_activation"),
    WTA_SUPPORTED("wta_supported"),
    PLAY_MUTED("play_muted"),
    CONTINUOUS_PLAYBACK("continuous_playback"),
    PAL_VERSION("pal_version"),
    SDK_VERSION("sdk_version"),
    APP_NAME("app_name"),
    PAGE_CORRELATOR("page_correlator"),
    SODAR_CORRELATOR("sodar_correlator");

    private final String key;

    AdsSignal(String key) {
        this.key = key;
    }

    public final String key() {
        return key;
    }
}
