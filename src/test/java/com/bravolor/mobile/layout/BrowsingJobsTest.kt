package com.bravolor.mobile.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bravolor.common.ui.dialog.WelcomeModalDialog
import com.bravolor.mobile.layout.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Screen
import testsupport.StubApp
import testsupport.StubHost

/**
 * Browsing jobs from the app's start, signed in with one child (Ava, 6: the 5-7 age group): the
 * home rows and the bottom tabs, the welcome modal, see all, explore, the short-video feed.
 * The home rows are scrolled into view as a user does.
 */
@RunWith(RobolectricTestRunner::class)

class BrowsingJobsTest {

    @get:Rule
    val app = StubApp()
    private val server get() = app.server

    /** Signs the seed parent in with one child left (Ava 101, or Leo 102), launches the app and waits for the main screen. */
    private fun signedInMain(keepChild: Long = 101): Screen {
        StubHost.savedSession(if (keepChild == 101L) 102 else 101)
        return Screen(StubHost.launch(MainActivity::class.java)).also { it.waitForDestination("mainFragment") }
    }

    /** The welcome modal, once shown. */
    private fun Screen.welcomeModal() = StubHost.waitFor { fragments().firstOrNull { it is WelcomeModalDialog && it.dialog?.isShowing == true } as DialogFragment? }

    /** Closes the welcome modal with the back key, as a user who neither watches nor dismisses does. */
    private fun Screen.closeWelcomeModal() = welcomeModal().dialog!!.onBackPressed()

    /** Taps the bottom tab with this title. */
    private fun Screen.tapTab(title: String) {
        val nav = StubHost.waitFor { shownViews().filterIsInstance<BottomNavigationView>().firstOrNull() }
        val index = (0 until nav.menu.size()).first { nav.menu.getItem(it).title == title }
        shownViews().filterIsInstance<NavigationBarItemView>().first { it.itemData?.itemId == nav.menu.getItem(index).itemId }.performClick()
    }

    private fun Screen.tabTitles(): List<String> {
        val nav = StubHost.waitFor { shownViews().filterIsInstance<BottomNavigationView>().firstOrNull()?.takeIf { it.menu.size() > 0 } }
        return (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() }
    }

    @Test
    fun theHomePageShowsTheRowsAndTabsOfTheChildsAgeGroup() {
        val screen = signedInMain()
        screen.closeWelcomeModal()
        // the 5-7 rows: a playlist with its videos, the shows row, the sponsor lane, podcasts, topic stickers
        for (text in listOf("Fresh picks", "Counting Carrots", "Keep watching", "Shows", "Critter Club", "Animal friends", "Brought to you by Acme Learning", "Podcasts", "Topics"))
            screen.scrollHomeTo(text)
        assertEquals(listOf("Home", "Live TV", "My Stuff", "Topics", "Explore"), screen.tabTitles())
    }

    @Test
    fun theWelcomeModalShowsOncePerEntryAndAgeGroup() {
        val screen = signedInMain()
        screen.welcomeModal()
        screen.waitForText("Free shows picked by educators.")
        // its call to action opens the player with the modal's video
        screen.tap("Let's go")
        screen.waitForDestination("playerFragment")
        StubHost.waitFor { server.requests().firstOrNull { it.startsWith("GET /playback/v1/accounts/YOUR_ACCOUNT_ID/videos/1001") } }
        screen.activity.finish()
        // the next entry for the same age group shows the home page without it
        val again = Screen(StubHost.launch(MainActivity::class.java))
        again.waitForDestination("mainFragment")
        StubHost.waitFor { again.fragments().firstOrNull { it is com.bravolor.mobile.layout.home.HomeFragment } }
        settle(60)
        assertTrue(again.fragments().none { it is WelcomeModalDialog })
    }

    /** Taps the see-all bar of the home row with this title. */
    private fun Screen.seeAll(rowTitle: String) {
        scrollHomeTo(rowTitle)
        val row = shownViews().filterIsInstance<com.bravolor.mobile.ui.rows.views.SwimlaneRowView>()
            .first { r -> texts(r).contains(rowTitle) }
        row.findViewById<View>(tv.sensical.android.R.id.llTitle).performClick()
    }

    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    /** Waits for the see-all page and scrolls its grid until each of [items] has shown, then goes back. */
    private fun Screen.seeAllPageShows(vararg items: String) {
        StubHost.waitFor { fragments().firstOrNull { it is com.bravolor.mobile.layout.grid.viewall.ViewAllFragment && it.isResumed } }
        val grid = StubHost.waitFor { shownViews().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.id == tv.sensical.android.R.id.recyclerView } }
        for (item in items) StubHost.waitFor { texts(grid).firstOrNull { it == item } ?: null.also { grid.scrollBy(0, 200) } }
        activity.onBackPressedDispatcher.onBackPressed()
        StubHost.waitFor { fragments().firstOrNull { it is com.bravolor.mobile.layout.home.HomeFragment && it.isResumed } }
    }

    @Test
    fun seeAllOfARowShowsAllItsVideos() {
        val screen = signedInMain()
        screen.closeWelcomeModal()
        screen.seeAll("Fresh picks")
        screen.seeAllPageShows("Counting Carrots", "Penguin Parade", "The Brave Little Boat", "Planet Parade")
        assertTrue(server.requests().any { it.startsWith("GET /playback/v1/accounts/YOUR_ACCOUNT_ID/playlists/5001") })
        // Keep watching pages the child's history by the row's page size (CMS pageIndex); Shows pages its Firestore collection.
        screen.seeAll("Keep watching")
        screen.seeAllPageShows("Penguin Parade", "Counting Carrots")
        screen.seeAll("Shows")
        screen.seeAllPageShows("Number Nook", "Critter Club", "Space Scouts")
    }

    /** Signs in with Ava as the one child and starts the app by the link of topic 202. */
    private fun startedByTopicLink(): Screen {
        StubHost.savedSession(102)
        StubHost.welcomeModalSeen()
        return Screen(StubHost.launch(MainActivity::class.java,
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("app://link.example/topic?topicId=202"))))
    }

    /** A topic's link opens the topic's videos for the child's age group. */
    @Test
    fun aTopicsLinkListsItsVideos() {
        startedByTopicLink().seeAllPageShows("Penguin Parade", "Lion Lunch")
    }

    /** A video tapped on a linked topic's page opens the player on that video. */
    @Test
    fun aVideoTappedOnALinkedTopicsPageOpensThePlayerOnIt() {
        val screen = startedByTopicLink()
        screen.tap("Penguin Parade")
        screen.waitForDestination("playerFragment")
        assertEquals("1004", screen.navController.currentBackStackEntry?.arguments?.getString("arg_video_id"))
    }

    /** The 8-10 menu's Play tab shows the age group's web page. */
    @Test
    fun thePlayTabLoadsTheAgeGroupsPage() {
        val screen = signedInMain(keepChild = 102)
        screen.closeWelcomeModal()
        screen.tapTab("Play")
        val web = StubHost.waitFor { screen.shownViews().filterIsInstance<android.webkit.WebView>().firstOrNull() }
        StubHost.waitFor { org.robolectric.Shadows.shadowOf(web).lastLoadedUrl?.takeIf { it.endsWith("/static/play.html?age=8") } }
    }

    /** A show card and a topic sticker on the home open their playlist's videos. */
    @Test
    fun aShowCardAndATopicStickerOpenTheirVideos() {
        val screen = signedInMain()
        screen.closeWelcomeModal()
        screen.scrollHomeTo("Critter Club")
        screen.tap("Critter Club")
        screen.seeAllPageShows("Penguin Parade", "Lion Lunch")
        screen.scrollHomeTo("Topics")
        StubHost.waitFor { screen.shownViews().filterIsInstance<com.bravolor.mobile.ui.cards.views.StickerCardView>()
            .firstOrNull { it.presenter?.mediaEntity?.title == "Math" } }.performClick()
        screen.seeAllPageShows("Counting Carrots", "Shapes in the Park", "Adding Apples")
    }

    private fun settle(rounds: Int) {
        var n = 0
        StubHost.waitFor { true.takeIf { ++n >= rounds } }
    }

}
