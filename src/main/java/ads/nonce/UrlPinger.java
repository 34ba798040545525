/*
 * Thread that sends a single request to the given URL and ignores the response. PalLogger creates
 * and starts one per logged event, so the network call runs off the caller's thread.
 */
package ads.nonce;

import com.google.android.gms.internal.cast.u1_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlPinger extends Thread {
    public final String url;

    public UrlPinger(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        HttpURLConnection conn = null;

        try {
            try {
                URL url = new URL(this.url);

                // Flag values are read, but the library defaults are used for the timeouts.
                ((Integer) new u1_2(0).a()).intValue();
                Integer.valueOf(-1).intValue();

                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(PalLibraryInfo.DEFAULT_CONNECT_TIMEOUT_MILLIS);
                conn.setReadTimeout(PalLibraryInfo.DEFAULT_READ_TIMEOUT_MILLIS);
                // Nothing is read back and caches are bypassed; only the status line is awaited.
                conn.setDoInput(false);
                conn.setUseCaches(false);
                // This call sends the request and waits for the status, bounded by the timeouts
                // above.
                conn.getResponseCode();

            } catch (Throwable t) {
                // Any throwable disconnects first, attaching a disconnect failure as suppressed,
                // and is then rethrown; the outer catch drops only IOException, so other
                // throwables still end the thread.
                if (conn != null) {
                    try {
                        conn.disconnect();
                    } catch (Throwable t2) {
                        t.addSuppressed(t2);
                    }
                }
                throw t;
            }
            conn.disconnect();
        } catch (IOException e) {
            // I/O failures of the ping are ignored.
        }
    }
}
