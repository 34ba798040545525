// Stands in for PAL's Gen204 logger settings base class (not served here), implemented by
// Gen204LoggerData. Called members only.
package ads.nonce;

public abstract class Gen204Data {
    public abstract String palVersion();

    public abstract String sdkVersion();

    public abstract String correlator();

    public abstract boolean shouldLog();
}
