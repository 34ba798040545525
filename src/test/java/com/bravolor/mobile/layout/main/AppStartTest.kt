/*
 * Starts SensicalApplication and MainActivity against a fresh stub server, as the launcher does.
 * It checks which screen the app settles on for each starting condition: no session, a saved
 * session with one child, a launch link, a geo block and a forced update. Screens are read in two
 * ways. The navigation destination comes from the nav host in fcvBlocksContainer. Dialogs are
 * found in a list flattened from the activity's fragments and two levels of their child fragments.
 * Each condition is set before the launch, either on the server or through StubHost.
 */
package com.bravolor.mobile.layout.main

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import dialogs.FullscreenDialog
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.StubApp
import testsupport.StubHost
import tv.sensical.android.R

/** The start: SensicalApplication and MainActivity against a fresh stub server, as the launcher starts them. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * JUnit builds a new test instance for each test method, so each test starts against a fresh
     * server.
     */
    @get:Rule
    val app = StubApp()
    private val server get() = app.server

    /**
     * Flattens the activity's fragments with their children and grandchildren, so a dialog shown
     * from inside the nav host's page is found too.
     */
    private fun MainActivity.fragments(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }

    /**
     * The cast throws if fcvBlocksContainer does not hold a NavHostFragment. The result is null
     * while the graph has no destination yet.
     */
    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.fcvBlocksContainer) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun withNoSessionTheGuestWelcomeScreenShows() {
        val activity = StubHost.launch(MainActivity::class.java)
        StubHost.waitFor { activity.destination().takeIf { it == R.id.welcomeGuestFragment } }
    }

    /** A parent signed in on an earlier start, with one child left (Leo deleted). */
    private fun savedSessionWithOneChild() {
        // The session saved for child 102 leaves a single child to pick.
        StubHost.savedSession(102)
    }

    @Test
    fun withASavedSessionAndOneChildTheMainScreenShows() {
        savedSessionWithOneChild()
        val activity = StubHost.launch(MainActivity::class.java)
        StubHost.waitFor { activity.destination().takeIf { it == R.id.mainFragment } }
    }

    @Test
    fun withASavedSessionAndOneChildALinkOpensItsScreenOverMain() {
        savedSessionWithOneChild()
        // The player link is passed as the launch intent itself, not delivered after the launch.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://link.example/player?videoId=1001"))
        val activity = StubHost.launch(MainActivity::class.java, link)
        StubHost.waitFor { activity.destination().takeIf { it == R.id.playerFragment } }
    }

    @Test
    fun aGeoBlockShowsTheBlockingDialog() {
        // The block is set on the server before launch, so the app meets it during startup.
        server.setGeoBlocked(true)
        val activity = StubHost.launch(MainActivity::class.java)
        StubHost.waitFor { activity.fragments().firstOrNull { it is FullscreenDialog } }
    }

    @Test
    fun aForcedUpdateShowsTheDialogWithTheMarketButton() {
        server.setForceUpdate(true)
        val activity = StubHost.launch(MainActivity::class.java)
        val dialog = StubHost.waitFor { activity.fragments().firstOrNull { it is FullscreenDialog } }
        // With a forced update, the dialog's "args_button" argument is true, meaning it offers the
        // store button.
        assertTrue(dialog.requireArguments().getBoolean("args_button"))
    }
}
