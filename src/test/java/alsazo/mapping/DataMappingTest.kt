/*
 * Checks, under Robolectric, that network payloads turn into app models: identity users and group
 * users parsed with Gson, an XMLTV schedule parsed by XmlBinder through the response converter, a
 * playback asset, and kid custom data. Each test feeds a small literal payload through the parser
 * and mapper, then asserts the mapped fields.
 */
package alsazo.mapping

import android.app.Application
import app.brightcove.AssetMapper
import app.brightcove2.BrightcoveAsset
import app.mapper.DefaultMapper
import app.model2.GroupUser
import app.network.converter.ParserResponseBodyConverter
import app.network.schema.NetworkEpg
import app.process.NetworkGroupUser
import com.bravolor.sensical.data.alsazo.models.NetworkUser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import xml.bind.XmlBinder

/** The mapping rules the identity, live-TV, player and profile jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataMappingTest {

    @Test
    fun identityUserAndGroupUsersMapToTheAppModels() {
        // Email status arrives as a string inside attributes.emails, and the mapper turns it into
        // a number.
        val user = UserMapper(Gson().fromJson("""{"id": 100, "displayName": "Pat", "type": "PARENT", "pinSet": true,
            "attributes": {"emails": [{"email": "p@example.com", "status": "VERIFIED"}]}}""", NetworkUser::class.java))
        assertEquals(100L, user.id)
        assertEquals(1, user.emails.single().status) // VERIFIED → 1, what the email-verification poll waits for
        assertEquals("p@example.com", user.emails.single().address)

        // The TypeToken keeps the generic element type that Gson needs to build a List of
        // NetworkGroupUser.
        val listType = object : TypeToken<List<NetworkGroupUser>>() {}.type
        val users = GroupUsersMapper(Gson().fromJson<List<NetworkGroupUser>>("""[
            {"user": {"id": 100, "type": "PARENT", "displayName": "Pat"}, "groupPermission": "admin"},
            {"user": {"id": 101, "type": "KID", "displayName": "Ava", "avatarUrl": "a.png"}, "groupPermission": "access"}]""", listType))
        // Each user's type string maps to a GroupUser.UserType constant in list order, and
        // groupPermission is not part of the check.
        assertEquals(listOf(GroupUser.UserType.PARENT, GroupUser.UserType.KID), users.map { it.type })
        assertEquals("a.png", users[1].avatarUrl)
    }

    @Test
    fun xmltvScheduleMapsToTheEpg() {
        // The XML declaration before the root must be skipped by the reader for <tv> to be found
        // as the root.
        val xml = """<?xml version="1.0" encoding="UTF-8"?>
            <tv date="20261214">
              <programme start="20261214100000 +0000" stop="20261214103000 +0000"><title>Number Nook</title><sub-title>Counting</sub-title></programme>
              <programme start="20261214103000 +0000" stop="20261214110000 +0000"><title>Critter Club</title><sub-title>Owls</sub-title></programme>
            </tv>"""
        // The converter is given the target class and returns a nullable value, hence the
        // assertion.
        val network = ParserResponseBodyConverter(XmlBinder(), NetworkEpg::class.java)
            .convert(xml.toResponseBody("text/xml".toMediaType()))!!
        val epg = DefaultMapper(network)
        assertEquals("20261214", epg.date)
        assertEquals(listOf("Number Nook", "Critter Club"), epg.programme.map { it.title })
        assertEquals("Owls", epg.programme[1].subTitle)
        // start keeps the raw attribute text, offset included, with no date parsing.
        assertEquals("20261214103000 +0000", epg.programme[1].start)
    }

    @Test
    fun playbackAssetMapsToAPlayableVideo() {
        // custom_fields values arrive as strings; episode_number is converted to an Int, while
        // show_id stays a string.
        val asset = Gson().fromJson("""{"id": "1001", "name": "Counting to ten", "account_id": "42", "duration": 2000,
            "custom_fields": {"show_id": "301", "episode_number": "3", "season_id": "3011", "subtitle": "Numbers"},
            "sources": [{"type": "application/x-mpegURL", "src": "http://127.0.0.1:1/media/clip.m3u8", "vmap": "http://127.0.0.1:1/vmap/1001.xml"}],
            "text_tracks": [{"kind": "captions", "src": "http://127.0.0.1:1/media/1001.vtt", "srclang": "en"}],
            "tags": ["math", "5"]}""", BrightcoveAsset::class.java)
        val video = AssetMapper(asset)
        assertEquals("1001", video.id)
        assertEquals(3, video.episodeNumber)
        assertEquals("301", video.customFields.showId)
        // The vmap URL of the single source is carried into vMap.
        assertEquals("http://127.0.0.1:1/vmap/1001.xml", video.sources.single().vMap)
        assertEquals("captions", video.textTracks.single().kind)
        // Tags stay as strings, so "5" is matched as text.
        assertTrue(video.tags.contains("5"))
    }

    @Test
    fun customDataJsonFillsTheProfileLists() {
        val data = Gson().fromJson("""{"parentalTimeLimit": 3600000, "timeWatched": {"duration": 60000, "lastUpdate": 0},
            "bookmarks_v2": [{"videoId": "1004", "progress": 1000, "lastUpdate": 1}],
            "showsFavorites": [{"id": "302", "name": "Critter Club"}],
            "videosBlocked": [{"id": "1002"}]}""", GroupUser.CustomData::class.java)
        assertEquals(3600000L, data.parentalTimeLimit)
        assertEquals("1004", data.bookmarks.single().videoId)
        assertEquals("302", data.showsFavorites.single().id)
        assertEquals("1002", data.videosBlocked.single().id)
        // a limit counts only for today's watched time
        assertEquals(false, data.isTimeLimitReached())
    }
}
