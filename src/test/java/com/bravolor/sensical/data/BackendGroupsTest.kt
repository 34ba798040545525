/*
 * Checks each backend group through the repositories and gateways that Koin builds, run inside the
 * base class's await against the stub server. Every test first fetches the CMS metadata and builds
 * the later URLs from its endpoints, so that every later request goes to the stub server's base
 * URL. Failed calls surface through ok(), which stops the test with the failing result.
 */
package com.bravolor.sensical.data

import app.gateway.AmagiGateway
import brightcove.BrightcoveGateway
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import config.ConfigRepository
import http.HttpRepository
import media.MediaRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.VindiciaRepository
import testsupport.StubBackedTest

/** Each backend group, reached through the app's own repositories as its Koin modules build them. */
class BackendGroupsTest : StubBackedTest() {

    /**
     * Returns a Success's value; a Failure, or a Success whose value is null, throws an
     * AssertionError that prints the whole result.
     */
    private fun <T> Result<ApiError, T>.ok(): T = (this as? Result.Success)?.value ?: throw AssertionError("failed: $this")

    @Test
    fun cmsGivesTheMetadataWithThisMachinesEndpoints() = await {
        val config = koin<ConfigRepository>().getMetadata().ok()
        assertTrue(config.apiIdentityEndpoint.url.startsWith(server.baseUrl()))
        val menuId = config.ageGroupConfig.configurations5Up.menuEntryId
        assertTrue(koin<ConfigRepository>().getGlobalMenu(menuId).ok().entries.isNotEmpty())
    }

    @Test
    fun identityLoginAcceptsTheRightPasswordOnlyAndCustomDataIsThenReadable() = await {
        val config = koin<ConfigRepository>().getMetadata().ok()
        val login = config.apiIdentityEndpoint.url + config.apiIdentityEndpoint.endpoints.login.path
        val repository = koin<VindiciaRepository>()

        // A wrong password must come back as a Failure carrying AlsazoRequestError; any other
        // shape fails the casts below.
        val wrong = repository.login(login, "parent@example.com", "wrong-password")
        val error = (wrong as Result.Failure).error as ApiError.AlsazoRequestError
        assertEquals("authentication-required", error.errorCode)

        assertEquals(true, repository.login(login, "parent@example.com", "Sensical123").ok().success)
        // The custom-data path holds a child-id placeholder, filled here with child 101.
        val kid = config.customDataApi.url + config.customDataApi.endpoints.getCustomData.path.replace("{{sonUserId}}", "101")
        // 3600000 ms is the one-hour daily limit the stub stores for child 101.
        assertEquals(3600000L, repository.getCustomData(kid, "parentalTimeLimit", null).ok().getLong("parentalTimeLimit"))
    }

    @Test
    fun playbackEpgAndVmapComeFromTheirFeeds() = await {
        val playback = koin<ConfigRepository>().getMetadata().ok().apiPlaybackEndpoint
        val video = koin<BrightcoveGateway>().getAsset(playback.headers.policyKey, playback.getVideoUrl("1001")).ok()
        assertEquals("1001", video.id)
        // Takes the VMAP link from the first source that has one; first throws if no source does.
        val vmap = video.sources.first { it.vMap.isNotEmpty() }.vMap

        val amagi = koin<AmagiGateway>()
        assertTrue(amagi.getEpg(server.baseUrl() + "/epg/5up.xml").ok().programme.isNotEmpty())
        assertTrue(amagi.getVmap(vmap).ok().toString().isNotEmpty())
    }

    @Test
    fun policyTextsAndTheFirestoreCatalogueAreServed() = await {
        val config = koin<ConfigRepository>().getMetadata().ok()
        assertTrue(koin<HttpRepository>().getString(config.privacyPolicyUrl).ok().isNotBlank())
        val media = koin<MediaRepository>()
        assertTrue(media.getAvatars().ok().isNotEmpty())
        assertEquals("302", media.getShowById("302", null).ok().id)
    }
}
