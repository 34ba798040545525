// Stands in for PAL's enum of nonce signal parameters (not served here); the keys are placeholder
// parameter names. Called members only.
package ads.nonce;

public enum AdsSignal {
    ADS_IDENTITY_TOKEN("aid"),
    MOBILE_SPAM("ms");

    private final String key;

    AdsSignal(String key) {
        this.key = key;
    }

    public final String key() {
        return key;
    }
}
