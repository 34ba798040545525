package com.bravolor.mobile.layout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bravolor.mobile.layout.main.MainActivity
import com.bravolor.mobile.ui.custom.PlayerControlsView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Screen
import testsupport.StubApp
import testsupport.StubHost

/**
 * Live TV from the app's start, signed in with one child (Ava, 6: the 5-7 age group): the Live TV
 * tab plays the age group's live channel and shows the programme on now from the EPG.
 */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {

    @get:Rule
    val app = StubApp()
    private val server get() = app.server

    /** Signs the seed parent in with Ava (101) as the only child, launches the app and waits for the main screen. */
    private fun signedInMain(): Screen {
        StubHost.savedSession(102)
        return Screen(StubHost.launch(MainActivity::class.java)).also { it.waitForDestination("mainFragment") }
    }

    /** Taps the bottom tab with this title. */
    private fun Screen.tapTab(title: String) {
        val nav = StubHost.waitFor { shownViews().filterIsInstance<BottomNavigationView>().firstOrNull()?.takeIf { it.menu.size() > 0 } }
        val index = (0 until nav.menu.size()).first { nav.menu.getItem(it).title == title }
        shownViews().filterIsInstance<NavigationBarItemView>().first { it.itemData?.itemId == nav.menu.getItem(index).itemId }.performClick()
    }

    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun theLiveTvTabPlaysTheAgeGroupsChannelWithTheProgrammeOnNow() {
        val screen = signedInMain()
        screen.tapTab("Live TV")
        screen.waitForDestination("playerFragment")
        // the stub's 5-7 guide: 30-minute slots cycling through these titles
        val onNow = listOf("Number Nook", "Critter Club", "Story Circle", "Planet Pals")[((System.currentTimeMillis() / 1_800_000) % 4).toInt()]
        StubHost.waitFor { screen.shownViews().filterIsInstance<PlayerControlsView>().firstOrNull { texts(it).contains(onNow) } }
        StubHost.waitFor { server.requests().firstOrNull { it.startsWith("GET /media/live/5up.m3u8") } }
    }
}
