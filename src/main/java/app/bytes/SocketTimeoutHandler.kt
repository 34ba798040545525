// isAndroidGetsocknameError is internal to Okio.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bytes

import okio.AsyncTimeout as Timeout
import okio.isAndroidGetsocknameError
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import java.util.logging.Logger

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
            Logger.getLogger("okio.Okio").log(
                Level.WARNING, "Failed to close timed out socket $socket", e
            )
        } catch (e: AssertionError) {
            // An AssertionError is logged only when it is Android's getsockname bug; otherwise it
            // propagates.
            if (!e.isAndroidGetsocknameError) {
                throw e
            }
            Logger.getLogger("okio.Okio").log(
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
