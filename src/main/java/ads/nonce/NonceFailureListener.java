/*
 * Logs each failed task through the manager's logger, using the error code carried by a
 * NonceLoaderException and 100 for any other exception.
 */
package ads.nonce;

public final class NonceFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final NonceManager manager;

    public NonceFailureListener(NonceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailure(Exception e) {
        int errorCode = e instanceof NonceLoaderException ? ((NonceLoaderException) e).getErrorCode() : 100;
        manager.logger.logError(errorCode);
    }
}
