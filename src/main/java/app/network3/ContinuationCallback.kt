/*
 * Bridges an asynchronous OkHttp call to a suspended coroutine. A successful response resumes it
 * with the body text, and failures or unsuccessful statuses resume it with an exception.
 */
package app.network3

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ContinuationCallback(
    val continuation: Continuation<String>,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val text = try {
                // A successful response without a body yields "". A read error is passed to the
                // continuation instead of the text.
                response.body?.string().orEmpty()
            } catch (e: IOException) {
                continuation.resumeWithException(e)
                return
            }
            continuation.resume(text)
        } else {
            // The body of an unsuccessful response is never read, so the response is closed here.
            response.close()
            continuation.resumeWithException(Exception("No Content"))
        }
    }
}
