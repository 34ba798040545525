package com.bravolor.mobile.layout

import android.content.Intent
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import com.bravolor.mobile.layout.main.MainActivity
import com.bravolor.mobile.layout.tiktok.TiktokFragment
import com.bravolor.mobile.layout.content.tiktok.TiktokContentDetailsFragment
import com.bravolor.tiktok.layout.VideoViewHolder
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import testsupport.Screen
import testsupport.StubApp
import testsupport.StubHost
import tv.sensical.android.R

/** The short-video feed from the app's start: Leo (the only child, 9) opens it by its link. */
@RunWith(RobolectricTestRunner::class)
class TiktokJobsTest {

    @get:Rule
    val app = StubApp()
    private val server get() = app.server

    private fun openFeed(): Screen {
        StubHost.savedSession(101)
        val screen = Screen(StubHost.launch(MainActivity::class.java))
        screen.waitForDestination("mainFragment")
        screen.tap("Not now")
        ReflectionHelpers.callInstanceMethod<Any>(screen.activity, "onNewIntent",
            ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app://link.example/tiktok?ageGroup=8"))))
        return screen
    }

    private fun Screen.feed() = StubHost.waitFor { fragments().filterIsInstance<TiktokFragment>().firstOrNull() }

    /** The feed's page [position] once the pager has bound it. */
    private fun ViewPager2.holder(position: Int) =
        StubHost.waitFor { (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as VideoViewHolder? }

    /** The day's playlist is asked for by its English name whatever the device's language. */
    @Test
    fun theFeedLoadsTheDaysVideosWhateverTheLanguage() {
        val language = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.FRENCH)
        try {
            val feed = openFeed().feed()
            StubHost.waitFor { feed.adapter.currentList.takeIf { it.size > 1 } }
        } finally {
            java.util.Locale.setDefault(language)
        }
    }

    @Test
    fun swipeLikeMuteAndOpenTheShow() {
        val screen = openFeed()
        val feed = screen.feed()
        val items = StubHost.waitFor { feed.adapter.currentList.takeIf { it.size > 1 } }
        screen.waitForText(items[0].ttBlurb!!)
        val pager = feed.requireView().findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(0, pager.currentItem)
        // A swipe to the next video.
        pager.setCurrentItem(1, false)
        StubHost.waitFor { feed.viewModel.state.value.page.takeIf { it == 1 } }
        val next = pager.holder(1)
        assertEquals(items[1].ttBlurb, next.binding.blurbText.text.toString())
        // Like.
        next.binding.heartIcon.performClick()
        StubHost.waitFor { feed.viewModel.state.value.videoData!![1].isFavoriteSelected.takeIf { it == true } }
        // Mute.
        next.binding.volumeIcon.performClick()
        StubHost.waitFor { feed.viewModel.isMuted.value.takeIf { it == true } }
        // Open the show.
        next.binding.backspaceButton.performClick()
        StubHost.waitFor { feed.findNavController().currentDestination?.id?.takeIf { it == R.id.tiktokContentDetailsFragment } }
        // The show of the video (its parent_series_id) loads: "Watch <show name>".
        StubHost.waitFor { screen.texts().firstOrNull { it.startsWith("Watch ") && it != "Watch null" } }
        // The show is no favourite yet: its heart shows, and a tap makes it one.
        val show = StubHost.waitFor { screen.fragments().filterIsInstance<TiktokContentDetailsFragment>().firstOrNull { it.isResumed } }
        val heart = show.binding!!.imageLeft
        assertTrue(heart.isShown)
        heart.performClick()
        StubHost.waitFor { true.takeIf { heart.isSelected } }
    }
}
