/*
 * Checks that NetworkMetadataMapper turns CMS metadata, parsed from JSON by Gson into
 * NetworkMetadata, into the config object the screens read. The Robolectric runner is needed
 * because the test calls Color.parseColor, an Android framework method. The mapper gets the
 * Robolectric Application as its Context.
 */
package com.bravolor.sensical.data.control.mappers

import android.app.Application
import android.graphics.Color
import app.remoteconfig.NetworkMetadata
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** CMS metadata JSON → app.config.AppConfig, as ConfigApiDataSource maps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkMetadataMapperTest {

    /**
     * Only the 5-up group carries full values, and its backgroundPrimary #112233 differs from the
     * white used by the other groups, so reading the wrong age group fails the test. The android
     * and fireTV entries also differ (2.0.0 against 9.0.0, true against false), so mixing up
     * platforms fails too. The loopback URLs are only mapped; nothing here contacts them.
     */
    private val json = """
        {"ageGroupConfig": {
            "configurations2Up": {"colorScheme": {"backgroundPrimary": "#FFFFFF", "swimlaneTitle": "#FFFFFF", "toolbarPrimary": "#FFFFFF"}},
            "configurations5Up": {"ageGroupValue": 5, "minAge": 5, "maxAge": 7, "menuEntryId": "menu-5",
            "isTikTokEnabled": true, "colorScheme": {"backgroundPrimary": "#112233", "swimlaneTitle": "#FFFFFF", "toolbarPrimary": "#000000"}},
            "configurations8Up": {"colorScheme": {"backgroundPrimary": "#FFFFFF", "swimlaneTitle": "#FFFFFF", "toolbarPrimary": "#FFFFFF"}}},
         "apiIdentityEndpoint": {"url": "http://127.0.0.1:1/identity", "endpoints": {"login": {"path": "/auth/login", "method": "POST"}}},
         "apiCustomFieldsEndpoint": {"url": "http://127.0.0.1:1/customdata",
            "endpoints": {"createChildCustomData": {"path": "/users/{{sonUserId}}", "method": "POST"}}},
         "apiPlaybackEndpoint": {"url": "http://127.0.0.1:1/playback/v1", "extraParams": {"accountId": "42"}, "headers": {"BCOV-Policy": "pk"}},
         "mainMenuEntryId": "main-menu",
         "geoBlocking": {"geoBlocked": true, "geoBlockedErrorTitle": "Not here", "geoBlockedErrorDescription": "Not available"},
         "appVersionBlocking": {"android": {"minimumAllowedAppVersion": "2.0.0", "appMarketUrl": "market://x"}, "fireTV": {"minimumAllowedAppVersion": "9.0.0"}},
         "noRegistration": {"bookmarksLimit": 3, "recentlyWatchedLimit": 5, "showAgeSelectorInfoModal": {"android": true, "fireTV": false}},
         "platformSpecificConfigs": {"fireTV": {"homescreen": {"initialSwimlanesToLoad": 4, "backgroundPlaybackWait": 700}}}}
    """.trimIndent()

    @Test
    fun metadataBecomesTheAppConfigTheScreensRead() {
        val config = NetworkMetadataMapper(RuntimeEnvironment.getApplication())
            .invoke(Gson().fromJson(json, NetworkMetadata::class.java))

        val fiveUp = config.ageGroupConfig.configurations5Up
        // parseColor turns "#112233" into an opaque ARGB int, so the mapped scheme must hold that
        // int, not the hex string.
        assertEquals(Color.parseColor("#112233"), fiveUp.colorScheme.backgroundPrimary)
        assertEquals("menu-5", fiveUp.menuEntryId)
        assertTrue(fiveUp.isTikTokEnabled)
        // The top-level mainMenuEntryId becomes config.menuEntryId and stays separate from the
        // per-age "menu-5".
        assertEquals("main-menu", config.menuEntryId)
        // endpoints keep path and method apart, and the custom-data ones drop "Child" from their keys
        assertEquals("/auth/login", config.apiIdentityEndpoint.endpoints.login.path)
        assertEquals("POST", config.apiIdentityEndpoint.endpoints.login.method)
        // The {{sonUserId}} placeholder passes through unchanged; nothing is substituted at
        // mapping time.
        assertEquals("/users/{{sonUserId}}", config.customDataApi.endpoints.createCustomData.path)
        assertEquals("42", config.apiPlaybackEndpoint.extraParams.accountId)
        // The BCOV-Policy header value comes out as policyKey.
        assertEquals("pk", config.apiPlaybackEndpoint.headers.policyKey)
        // blocking flags and the mobile (not Fire TV) version block
        assertTrue(config.geoBlocking.isGeoBlocked)
        assertEquals("Not here", config.geoBlocking.geoBlockedTitle)
        // The "android" block feeds appVersionMobile and the "fireTV" block feeds
        // appVersionFireTv.
        assertEquals("2.0.0", config.appVersionBlocking.appVersionMobile.minimumAllowedAppVersion)
        assertEquals("9.0.0", config.appVersionBlocking.appVersionFireTv.minimumAllowedAppVersion)
        assertEquals(3, config.noRegistration.bookmarksLimit)
        assertTrue(config.noRegistration.showAgeSelectorInfoModalMobile)
        assertFalse(config.noRegistration.showAgeSelectorInfoModalTv)
        // fireTVConfig is read from platformSpecificConfigs.fireTV.homescreen.
        assertEquals(4, config.fireTVConfig.initialSwimlanesToLoad)
    }
}
