/*
 * Runs one launch per link and checks where each one lands. Every parameter row holds a link, the
 * destination id name it should open, and the navigation arguments that entry must carry. Web and
 * app forms of the same link share the same expected screen and arguments. The test waits until
 * the destination has moved past both the splash and the guest welcome screen. It then compares
 * only the expected argument keys against the opened back stack entry.
 */
package com.bravolor.mobile.layout.main

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import testsupport.Screen
import testsupport.StubApp
import testsupport.StubHost

/**
 * A link that starts the app waits for the session restore (splash), then opens its screen over the
 * base screen: web links (media.example) carry ids in the path, other links in the query.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class DeepLinksTest(private val link: String, private val screenName: String, private val arguments: Map<String, Any>) {

    /**
     * Each row is passed to the constructor in order: link, destination id name, expected
     * arguments. The "{0}" name labels each run with its link.
     */
    companion object {
        @JvmStatic
        @Parameters(name = "{0}")
        fun links() = listOf(
            arrayOf("https://www.media.example/livetv?ageGroup=5", "playerFragment", mapOf("arg_age_group" to "5", "arg_is_live" to true)),
            arrayOf("app://link.example/livetv?ageGroup=5", "playerFragment", mapOf("arg_age_group" to "5", "arg_is_live" to true)),
            arrayOf("https://www.media.example/tiktok?ageGroup=8", "mainFragment", mapOf("arg_age_group" to "8", "arg_is_tiktok" to true)),
            arrayOf("app://link.example/tiktok?ageGroup=8", "mainFragment", mapOf("arg_age_group" to "8", "arg_is_tiktok" to true)),
            arrayOf("https://www.media.example/player/1001", "playerFragment", mapOf("arg_video_id" to "1001")),
            arrayOf("app://link.example/player?videoId=1001", "playerFragment", mapOf("arg_video_id" to "1001")),
            arrayOf("https://www.media.example/en/home/seeall/5001", "viewAllFragment", mapOf("arg_entity_id" to "5001", "arg_type" to "collection")),
            arrayOf("app://link.example/collection?collectionId=5001", "viewAllFragment", mapOf("arg_entity_id" to "5001", "arg_type" to "collection")),
            arrayOf("https://www.media.example/en/explore/seeall/201", "viewAllFragment", mapOf("arg_entity_id" to "201", "arg_type" to "topic")),
            arrayOf("app://link.example/topic?topicId=201", "viewAllFragment", mapOf("arg_entity_id" to "201", "arg_type" to "topic")),
            arrayOf("https://www.media.example/en/showdetails/number-nook/301", "contentDetailsFragment", mapOf("mediaEntityId" to "301")),
            arrayOf("app://link.example/showdetails?showId=301", "contentDetailsFragment", mapOf("mediaEntityId" to "301")),
        )
    }

    @get:Rule
    val app = StubApp()
    private val server get() = app.server

    @Test
    fun theLinkOpensItsScreenOnceTheSessionIsRestored() {
        val screen = Screen(StubHost.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        // Both the splash and the guest welcome screen are passed through on the way, so neither
        // counts as the link's screen.
        StubHost.waitFor { screen.destination().takeIf { it != "splashFragment" && it != "welcomeGuestFragment" } }
        // These are the arguments of the entry the link opened. They are null if there is no
        // current entry.
        val opened = screen.navController.currentBackStackEntry?.arguments
        // Pairs are compared so that a failure prints both the screen and the arguments. Only the
        // expected keys are read from the opened arguments, so extra arguments do not fail the
        // test.
        assertEquals(screenName to arguments, screen.destination() to arguments.mapValues { opened?.get(it.key) })
        // a collection's see-all page, opened without a title, is titled with its playlist's name (GetPlaylistUseCase)
        if (arguments["arg_type"] == "collection") screen.waitForText("Fresh picks")
    }
}
