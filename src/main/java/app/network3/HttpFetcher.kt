/*
 * Fetches a URL's body as text by suspending until ContinuationCallback resumes the coroutine.
 */
package app.network3

import kotlin.coroutines.suspendCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpFetcher(
    val httpClient: OkHttpClient,
) {

    suspend fun fetch(url: String): String = suspendCoroutine<String> {
        val builder = Request.Builder()
        val urlNew = when {
            url.startsWith("ws:", true) -> "http:" + url.substring(3)
            url.startsWith("wss:", true) -> "https:" + url.substring(4)
            else -> url
        }
        val request = builder.url(urlNew).build()
        val transactionCall = httpClient.newCall(request)
        transactionCall.enqueue(ContinuationCallback(it))
    }
}
