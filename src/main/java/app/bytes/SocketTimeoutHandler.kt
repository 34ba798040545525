package app.bytes

import androidx.navigation.fragment.d_2
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/** Closes the socket when the timeout fires. */
class SocketTimeoutHandler(
    @JvmField val socket: Socket
) : Timeout() {
    /**
     * Closing the socket unblocks any read or write waiting on it. A failure to close is logged,
     * not thrown, because the timeout has already fired.
     */
    override fun timedOut() {

        try {
            socket.close()
        } catch (e: Exception) {
            IoLogging.logger.log(
                Level.WARNING, "Failed to close timed out socket $socket", e
            )
        } catch (e: AssertionError) {
            // An AssertionError is logged only when d_2.g accepts it; otherwise it propagates.
            if (!d_2.g(e)) {
                throw e
            }
            IoLogging.logger.log(
                Level.WARNING, "Failed to close timed out socket $socket", e
            )
        }
    }


    override fun newTimeoutException(cause: IOException?): IOException {
        val ioException = SocketTimeoutException("timeout")
        // The cause is attached only when one is given. The message is always "timeout".
        cause?.let {
            ioException.initCause(it)
        }
        return ioException
    }
}
