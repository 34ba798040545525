package com.bravolor.mobile.layout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bravolor.common.ui.dialog.WelcomeModalDialog
import com.bravolor.mobile.layout.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Screen
import testsupport.StubApp
import testsupport.StubHost

/**
 * The tabs beyond home, from the app's start signed in with one child (Ava, 6): explore and a
 * show's page with favouriting, the topic box, My Stuff.
 */
@RunWith(RobolectricTestRunner::class)
class DetailsJobsTest {

    @get:Rule
    val app = StubApp()
    private val server get() = app.server

    /** Signs the seed parent in with Ava (101) as the one child, launches the app, closes the welcome modal. */
    private fun signedInMain(): Screen {
        StubHost.savedSession(102)
        val screen = Screen(StubHost.launch(MainActivity::class.java))
        screen.waitForDestination("mainFragment")
        (StubHost.waitFor { screen.fragments().firstOrNull { it is WelcomeModalDialog && it.dialog?.isShowing == true } } as DialogFragment).dialog!!.onBackPressed()
        return screen
    }

    /** Opens this show's page from the Explore tab. */
    private fun Screen.openShow(title: String): com.bravolor.mobile.layout.content.ContentDetailsFragment {
        tapTab("Explore")
        tap(title)
        return StubHost.waitFor { fragments().firstOrNull { it is com.bravolor.mobile.layout.content.ContentDetailsFragment && it.isResumed } }
            as com.bravolor.mobile.layout.content.ContentDetailsFragment
    }

    /** Taps the bottom tab with this title. */
    private fun Screen.tapTab(title: String) {
        val nav = StubHost.waitFor { shownViews().filterIsInstance<BottomNavigationView>().firstOrNull()?.takeIf { it.menu.size() > 0 } }
        val item = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == title }
        StubHost.waitFor { shownViews().filterIsInstance<NavigationBarItemView>().firstOrNull { it.itemData?.itemId == item.itemId } }.performClick()
    }

    @Test
    fun theTopicsTabShowsTheTopicBoxPage() {
        val screen = signedInMain()
        screen.tapTab("Topics")
        val page = StubHost.waitFor { screen.fragments().firstOrNull { it is com.bravolor.mobile.layout.topicbox.TopicBoxFragment && it.isResumed } }
        assertTrue(page.requireView().isShown)
        assertTrue(texts(page.requireView()).contains("Topics"))
    }

    @Test
    fun exploreShowsTheTopShowsAndAllShows() {
        val screen = signedInMain()
        screen.tapTab("Explore")
        for (text in listOf("Top Shows", "Critter Club", "Space Scouts", "All Shows", "All Channels")) screen.waitForText(text)
        assertTrue(server.requests().any { it.startsWith("GET /firestore/topshows5up") })
        // A show card counts its show's videos for Ava's age: Critter Club has two.
        StubHost.waitFor { screen.shownViews().filterIsInstance<com.bravolor.mobile.ui.cards.views.ShowCardView>()
            .firstOrNull { texts(it).containsAll(listOf("Critter Club", "2 videos")) } }
        // All Shows, below the row on a phone's screen: the age group's shows (Firestore "5", by position).
        val allShows = StubHost.waitFor { screen.fragments().firstOrNull { it is com.bravolor.mobile.layout.content.gridcontentdetails.GridContentDetailsFragment && it.isResumed } }
        StubHost.waitFor { allShows.requireView().takeIf { it.isShown && it.height > 0 && texts(it).containsAll(listOf("Number Nook", "Critter Club")) } }
    }

    @Test
    fun aShowsAboutPageTellsWhatItTeaches() {
        val screen = signedInMain()
        screen.tapTab("Explore")
        screen.tap("Space Scouts")
        screen.tap("About Space Scouts")
        StubHost.waitFor { screen.fragments().firstOrNull { it is com.bravolor.mobile.layout.content.about.ContentAboutFragment && it.isResumed } }
        // The show's description, why it was picked (its benefit text) and its benefit tags, from its Firestore record.
        for (text in listOf("Young explorers tour the solar system.", "Introduces astronomy and the scientific method.", "Space", "Math")) screen.waitForText(text)
    }

    @Test
    fun aShowPageShowsItsSeasonsAndEpisodesAndTheChildFavouritesAndUnfavouritesIt() {
        val screen = signedInMain()
        val details = screen.openShow("Space Scouts")
        // Season 1's episodes, from the playback search for the show, season and age group.
        for (text in listOf("Watch Space Scouts", "About Space Scouts", "Season 1", "Moon Mission", "Episode 1")) screen.waitForText(text)
        // the heart on the show's header
        val heart = (details.binding as app.databinding2.ContentBinding).headerView.imageStart
        StubHost.waitFor { heart.takeIf { it.isShown } }.performClick()
        StubHost.waitFor { server.customData(101).toString().takeIf { "\"303\"" in (server.customData(101).get("showsFavorites")?.toString() ?: "") } }
        StubHost.waitFor { heart.takeIf { it.isSelected } }.performClick()
        StubHost.waitFor { true.takeIf { "\"303\"" !in (server.customData(101).get("showsFavorites")?.toString() ?: "") } }
    }

    @Test
    fun aSeasonLongerThanAPageShowsEveryEpisode() {
        val screen = StubHost.guestMain("Ages 2-4")
        screen.openShow("Number Nook")
        screen.tap("Season 2")
        // Sixteen episodes: a page of 15, then the rest from offset 15.
        StubHost.waitFor { screen.shownViews().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.adapter?.itemCount == 16 } }
    }

    @Test
    fun aGuestWhoTapsAShowsHeartIsAskedToSignUp() {
        val screen = StubHost.guestMain("Ages 2-4")
        val details = screen.openShow("Number Nook")
        StubHost.waitFor { (details.binding as app.databinding2.ContentBinding).headerView.imageStart.takeIf { it.isShown } }.performClick()
        // The CMS's favourites-blocked prompt; its button leads to sign-up (the age gate first).
        screen.waitForText("Save favourites with a free account")
        screen.tap("Sign up free")
        screen.waitForDestination("verifyAgeFragment")
    }

    @Test
    fun myStuffShowsTheChildsFavourites() {
        val screen = signedInMain()
        screen.tapTab("My Stuff")
        StubHost.waitFor { screen.fragments().firstOrNull { it is com.bravolor.mobile.layout.mystuff.MyStuffFragment && it.isResumed } }
        screen.waitForText("Critter Club")
    }

    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

}
