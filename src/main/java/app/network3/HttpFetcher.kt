package app.network3

import kotlin.coroutines.suspendCoroutine
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall

class HttpFetcher(
    val httpClient: OkHttpClient,
) {

    /**
     * suspendCoroutine ignores cancellation, so the caller stays suspended until the callback
     * resumes it.
     */
    suspend fun fetch(url: String): String = suspendCoroutine<String> {
        val builder = Request.Builder()
        val urlNew = when {
            url.startsWith("ws:", true) -> url.substring(3) + "http:"
            url.startsWith("wss:", true) -> url.substring(4) + "https:"
            else -> url
        }
        builder.a = HttpUrl.Builder().d(null, urlNew).a()
        val request = builder.a()
        // The call is enqueued, so this coroutine's thread is not blocked while the request runs.
        val transactionCall = RealCall(httpClient, request, false)
        transactionCall.enqueue(ContinuationCallback(it))
    }
}
