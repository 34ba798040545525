/*
 * Builds a Retrofit client for the playback API once in init, then serves the video feed as a cold
 * flow. Each collection fetches the playlist named after today's weekday and keeps one https HLS
 * source per video as a VideoData. It shuffles the list and appends an end-card item whose guid
 * carries the last video's title. Each collection emits at most one list.
 */
package com.bravolor.tiktok.data

import android.util.Log
import app.brightcove2.BrightcoveResponse
import app.config.backendUrl
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.di4.UserAgentInterceptor
import okhttp3.OkHttpClient
import player.VideoData
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException

class BrightcoveVideoRepository : VideoFeedSource {
    /**
     * One GET whose URL is passed on each call, with the policy key sent in the BCOV-Policy
     * header.
     */
    interface PlaybackApi {
        @GET
        suspend fun BCOVPOLICY(
            @Url url: String,
            @Header(value = "BCOV-Policy") policyKey: String,
        ): Response<BrightcoveResponse>
    }

    private val playbackApi: PlaybackApi

    init {
        val client = OkHttpClient().newBuilder()
            .addNetworkInterceptor(UserAgentInterceptor())
            .build()
        val gson = GsonBuilder()
            .create()
        playbackApi = Retrofit.Builder()
            .baseUrl(backendUrl("https://edge.api.brightcove.com/playback/v1/", "/playback/v1/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(PlaybackApi::class.java)
    }

    override fun observeItems(): Flow<List<VideoData>> =
        flow {
            try {
                // Holds the playlist's videos, or null when the response has no body, which
                // Retrofit gives for a non-2xx status.
                val weekDay = Calendar.getInstance().run {
                    // The weekday name is the English one whatever the default locale, as the
                    // playlists' references are. On a Monday the path ends
                    // "ref:monday?limit=75&offset=0".
                    val dayFormat = SimpleDateFormat("EEEE", Locale.ENGLISH).format(time).lowercase(Locale.ROOT)
                    val limit = 75
                    val offset = 0
                    // The leading slash makes Retrofit replace the base URL's path with this one;
                    // the query asks for 75 videos from offset 0.
                    val path =
                        "/playback/v1/accounts/YOUR_ACCOUNT_ID/playlists/ref:$dayFormat?limit=$limit&offset=$offset"
                    val policy =
                        "YOUR_BCOV_POLICY_KEY"
                    playbackApi.BCOVPOLICY(path, policy).body()?.videos
                }
                val results = ArrayList<VideoData>()
                // Title shown on the end card: that of the last video in the playlist
                var endCardTitle = ""
                if (weekDay != null) {
                    for (response in weekDay) {
                        val posterUri = response.poster
                        // Set before the sources are checked, so a last video with no usable HLS
                        // source still supplies the end-card title; ttTitle wins and title is the
                        // fallback.
                        endCardTitle = response.customFields.ttTitle ?: ""
                        if (endCardTitle.isEmpty()) {
                            endCardTitle = response.customFields.title ?: ""
                        }
                        // Only the first matching HLS source of each video is used
                        var isHlsOnly = false
                        for (source in response.sources) {
                            if (source.type == "application/x-mpegURL" && source.src.startsWith("https") && !isHlsOnly) {
                                // Float division: a 1080x1920 source gives 0.5625, and a zero
                                // height gives Infinity or NaN rather than an exception.
                                val aspectRatio = source.width.toFloat() / source.height
                                val title = (response.customFields.ttTitle ?: "").ifEmpty { response.customFields.title ?: "" }
                                val videoId = response.referenceId ?: ""
                                results.add(
                                    VideoData(videoId, source.src, posterUri, response.customFields.imgix_url, response.customFields.tt_blurb, aspectRatio, isEndCard = false, guid = response.customFields.parent_series_id)
                                )
                                isHlsOnly = true
                            }
                        }
                    }
                }
                // Shuffled before the end card is appended, so the end card stays last; with no
                // body the list holds only the end card.
                results.shuffle()
                results.add(
                    VideoData("endcard", "", "endcard", "", "", null, isEndCard = true, guid = endCardTitle)
                )
                emit(results)
            } catch (error: Throwable) {
                // Cancellation is rethrown so the collecting coroutine still stops; any other
                // error is logged and the flow completes without emitting.
                if (error is CancellationException) {
                    throw error
                }
                Log.d("SensicalTiktok", "Error", error)
            }
        }
}
