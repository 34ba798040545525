package api

import app.brightcove2.BrightcoveAsset
import app.brightcove2.BrightcoveResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/** The Brightcove Playback API: a video, a playlist and a search, each by full URL with the policy key header. */
interface BrightcoveApiService {
    @GET
    suspend fun fetchAsset(@Url url: String, @Header("BCOV-Policy") policyKey: String): Response<BrightcoveAsset>

    @GET
    suspend fun fetchPlaylist(@Url url: String, @Header("BCOV-Policy") policyKey: String): Response<BrightcoveResponse>

    @GET
    suspend fun fetchSearchVideos(@Url url: String, @Header("BCOV-Policy") policyKey: String): Response<BrightcoveResponse>
}
