/*
 * Fetches a WebVTT thumbnail track with an HTTP GET and stores the response stream and the parsed
 * cues on the given ThumbnailData. invokeSuspend blocks the calling thread until done. On a
 * non-200 reply the stream is set to null and image keeps its earlier value.
 */
package com.bravolor.player.utils.thumbnail

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class DownloadThumbnailCoroutine(
    private val thumbnailExtractor: ThumbnailData,
    private val trackUrl: String
) {

    fun invokeSuspend() {
        trackUrl.let { trackUrl ->
            var urlConnection: HttpURLConnection? = null
            try {
                val url = URL(trackUrl)

                urlConnection = url.openConnection() as? HttpURLConnection
                // Both timeouts are 2 * 60 * 1000 = 120000 ms, two minutes.
                urlConnection?.readTimeout = 2 * 60 * 1000
                urlConnection?.connectTimeout = 2 * 60 * 1000
                urlConnection?.requestMethod = "GET"
                urlConnection?.doInput = true

                urlConnection?.connect()
                val isSuccess = urlConnection?.responseCode == 200
                if (isSuccess) {
                    thumbnailExtractor.stream = urlConnection?.inputStream
                } else {
                    thumbnailExtractor.stream = null
                    @Suppress("UNUSED_VARIABLE")
                    val responseMessage = urlConnection?.responseMessage
                }
                // The whole body is read into memory, and its size tells the parser how many bytes
                // to read.
                thumbnailExtractor.stream?.let{
                    val bytes = it.readBytes()
                    thumbnailExtractor.image = WebVttParser.parse(bytes.size, bytes )
                }


            } catch (e: IOException) {
                e.message
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect()
                }
            }
        }
    }



}
