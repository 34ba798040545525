/*
 * Builds a playback API config around a local URL and checks that the URL builders fill the
 * {{accountId}} and {{videoId}} placeholders and append query parts in order.
 */
package app.config

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Brightcove URLs that the player and the rows are fetched from (AppConfig.PlaybackApi). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackApiUrlTest {

    private val api = AppConfig.PlaybackApi(
        url = "http://127.0.0.1:8080/playback/v1",
        endpoints = AppConfig.PlaybackApi.Endpoints(
            getAsset = Endpoint(path = "/accounts/{{accountId}}/videos/{{videoId}}"),
            getPlaylist = Endpoint(path = "/accounts/{{accountId}}/playlists"),
            search = Endpoint(path = "/accounts/{{accountId}}/videos")
        ),
        extraParams = AppConfig.PlaybackApi.ExtraParams(accountId = "42")
    )

    @Test
    fun assetAndPlaylistUrlsFillTheAccountAndVideoPlaceholders() {
        assertEquals("http://127.0.0.1:8080/playback/v1/accounts/42/videos/v7", api.getVideoUrl("v7"))
        // linkedMapOf keeps the insertion order, so limit comes before offset in the query.
        assertEquals(
            "http://127.0.0.1:8080/playback/v1/accounts/42/playlists/ref:monday?limit=75&offset=0",
            api.buildPlaylistUrl("ref:monday", linkedMapOf("limit" to "75", "offset" to "0"))
        )
    }

    @Test
    fun searchQueriesJoinTermsWithEncodedSpaces() {
        // Each pair becomes +:key:value, with '+' encoded as %2B and the joining spaces as %20.
        // limit=15 and sort=reference_id are then added.
        assertEquals(
            "http://127.0.0.1:8080/playback/v1/accounts/42/videos?q=%2B:tags:math%20%2B:age:5&limit=15&sort=reference_id",
            api.buildSearchUrl(linkedMapOf("tags" to "math", "age" to "5"))
        )
        // The list form joins id:value terms and adds limit=15 with no sort.
        assertEquals(
            "http://127.0.0.1:8080/playback/v1/accounts/42/videos?q=id:1%20id:2&limit=15",
            api.buildListUrl("id", listOf("1", "2"))
        )
    }
}
