// Stands in for PAL's NonceManager (not served here): what the nonce continuations read from it, its
// event logger and its load timestamps. Kept beside the PAL fragments because it needs their PalLogger.
package ads.nonce;

public final class NonceManager {
    /** Logs PAL events. */
    public final PalLogger logger;
    /** When the nonce loader was created, in epoch milliseconds. */
    public final long initTime;
    /** When the signal fetch ended, in epoch milliseconds; set by TimestampListener. */
    public long fetchEndTime;

    public NonceManager(PalLogger logger, long initTime) {
        this.logger = logger;
        this.initTime = initTime;
    }
}
