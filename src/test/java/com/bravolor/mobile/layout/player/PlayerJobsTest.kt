package com.bravolor.mobile.layout.player

import analytics3.AnalyticsManager
import analytics3.ScreenName
import analytics3.TrackingEvent
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsProviderType
import app.databinding2.SwitchRowBinding
import app.time.TimeFormatter
import app.tracking.AnalyticsTracker
import android.media.AudioManager
import android.media.session.MediaSession
import android.net.Uri
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.bravolor.mobile.layout.main.MainActivity
import com.bravolor.utils.GuestDataStorage
import com.bravolor.player.utils.thumbnail.ThumbnailData
import com.google.android.exoplayer2.Player
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import testsupport.Screen
import testsupport.StubApp
import testsupport.StubHost

/** The player jobs from the app's start: a signed-in child (Ava) opens a video by its link, a guest from a home card. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {

    @get:Rule
    val app = StubApp()
    private val server get() = app.server

    /** Signs in the seed parent with Ava as the only child, then opens the player link of [videoId]. */
    private fun openVideo(videoId: String): Screen {
        StubHost.savedSession(102)
        val screen = Screen(StubHost.launch(MainActivity::class.java))
        screen.waitForDestination("mainFragment")
        screen.tap("Not now")
        // The Firebase stand-in records nothing: a recorder beside it keeps what AnalyticsManager sends.
        GlobalContext.get().get<AnalyticsManager>().trackers.add(recorder)
        // The link opened while the app shows the main screen (a device hands it to onNewIntent).
        ReflectionHelpers.callInstanceMethod<Any>(screen.activity, "onNewIntent",
            ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app://link.example/player?videoId=$videoId"))))
        screen.waitForDestination("playerFragment")
        return screen
    }

    /** Every analytics event the app sends (name to fields). */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val recorder = object : AnalyticsTracker {
        override val provider = AnalyticsProviderType.Firebase
        override val label = "recorder"
        override fun isTracked(event: TrackingEvent) = true
        override fun trackEvent(event: TrackingEvent, map: LinkedHashMap<String, String>) { events += event.value to HashMap(map) }
        override fun onScreenView(screen: ScreenName, map: LinkedHashMap<String, String>) {}
        override fun onSessionData(map: LinkedHashMap<String, String>) {}
        override fun init(context: Context) {}
    }

    /** Taps the player control of this binding field (the panel and play/pause carry no word). */
    private fun Screen.tapControl(field: String) {
        val controls = StubHost.waitFor { player().binding?.controlsView }
        // A tap works once the controls' bindings have run (they set the click listener).
        StubHost.waitFor { ReflectionHelpers.getField<View>(ReflectionHelpers.getField<Any>(controls, "binding"), field).takeIf { it.hasOnClickListeners() } }
            .performClick()
    }

    /** Taps the player's button with this word (its content description), as a user does, once the ready player has set its click listener. */
    private fun Screen.tapButton(word: String) {
        StubHost.waitFor { shownViews().firstOrNull { it.contentDescription == word }?.takeIf { it.hasOnClickListeners() } }
        tap(word)
    }

    private fun Screen.player() = StubHost.waitFor { fragments().filterIsInstance<PlayerFragment>().firstOrNull() }

    /**
     * Waits until the clip has played to its end, past a video's ad breaks (the stub's VMAP: a preroll, a
     * midroll and a postroll, which hide the buttons) and the controls the player showed by itself, then taps
     * the player, as a user does, for its buttons.
     */
    private fun Screen.showControlsAfterTheBreaks() {
        val exo = player().viewModel.playerManager.exoPlayer
        StubHost.waitFor { exo.playbackState.takeIf { it == Player.STATE_ENDED } }
        tap("layoutMotion")
    }

    @Test
    fun watchAVideo() {
        val screen = openVideo("1001")
        val fragment = screen.player()
        val exo = fragment.viewModel.playerManager.exoPlayer
        StubHost.waitFor { exo.currentMediaItem }
        assertTrue(exo.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/hls/clip.m3u8"))
        StubHost.waitFor { server.requests().firstOrNull { it.startsWith("GET /media/hls/clip.m3u8") } }
        StubHost.waitFor { exo.playbackState.takeIf { it == Player.STATE_READY || it == Player.STATE_BUFFERING } }
        screen.waitForText("Counting Carrots")
        assertEquals("1001", fragment.viewModel.videoEntity.value?.id)
        // the video fills the window; once the breaks have passed a tap shows the buttons, each saying what it is, inside the window
        assertEquals(screen.activity.window.decorView.height, fragment.binding!!.surfaceView.height)
        screen.showControlsAfterTheBreaks()
        for (word in listOf("Back", "Like", "Hide", "CC", "Cast", "All episodes")) {
            val button = StubHost.waitFor { screen.shownViews().firstOrNull { it.contentDescription == word || (it as? android.widget.TextView)?.text?.toString() == word } }
            assertTrue(word, button.getGlobalVisibleRect(android.graphics.Rect()))
        }
    }

    @Test
    fun upNextListsTheSeasonAndACardPlaysItsVideo() {
        val screen = openVideo("1001")
        val viewModel = screen.player().viewModel
        // Season 1 of Number Nook: this video and the next, in the panel a tap shows and the user drags up.
        StubHost.waitFor { viewModel.uiItemsLiveData.value?.takeIf { it.size == 2 } }
        screen.tapControl("layoutMotion")
        screen.waitForText("Shapes in the Park")
        val panel = ReflectionHelpers.getField<MotionLayout>(ReflectionHelpers.getField<Any>(screen.player().binding!!.controlsView, "binding"), "layoutMotion")
        panel.transitionToEnd()
        StubHost.waitFor { panel.currentState.takeIf { it == panel.endState } }
        screen.tap("Shapes in the Park")
        StubHost.waitFor { viewModel.videoEntity.value?.id?.takeIf { it == "1002" } }
    }

    @Test
    fun captionsTurnOnInTheVideosLanguageAndOffAgain() {
        val screen = openVideo("1001")
        val exo = screen.player().viewModel.playerManager.exoPlayer
        val selector = exo.trackSelector as com.google.android.exoplayer2.trackselection.DefaultTrackSelector
        // The asset's WebVTT track goes with the media item.
        StubHost.waitFor { exo.currentMediaItem?.localConfiguration?.subtitleConfigurations?.firstOrNull { it.uri.toString().endsWith("/media/captions/1001.vtt") } }
        screen.showControlsAfterTheBreaks()
        screen.tapButton("CC")
        StubHost.waitFor { selector.parameters.preferredTextLanguages.takeIf { it == listOf("en") } }
        screen.tapButton("CC")
        StubHost.waitFor { selector.parameters.preferredTextLanguages.takeIf { "en" !in it } }
    }

    @Test
    fun scrubbingShowsThePreviewThumbnailOfTheScrubbedSecond() {
        val screen = openVideo("1001")
        val controls = screen.player().binding!!.controlsView
        // The asset's WebVTT thumbnails track: one image a second.
        StubHost.waitFor { ReflectionHelpers.getField<ThumbnailData>(controls, "thumbnailLoader").image }
        screen.tapControl("layoutMotion")
        val row = ReflectionHelpers.getField<SwitchRowBinding>(ReflectionHelpers.getField<Any>(controls, "binding"), "switchRow")
        StubHost.waitFor { row.seekBar.max.takeIf { it > 0 } }
        // The user drags the thumb to 1.5 s.
        ReflectionHelpers.callInstanceMethod<Any>(row.seekBar, "setProgressInternal", ClassParameter.from(Int::class.javaPrimitiveType, 1500),
            ClassParameter.from(Boolean::class.javaPrimitiveType, true), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        StubHost.waitFor { server.requests().firstOrNull { it.startsWith("GET /images/thumb-1001-1.png") } }
        assertEquals(View.VISIBLE, row.thumbnail.visibility)
    }

    /** The controls' elapsed and total times are durations: the device's time zone shifts neither, and hours go past twelve. */
    @Test
    fun thePlayersTimesAreDurationsWhateverTheTimeZone() {
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            assertEquals("01:30", TimeFormatter.formatDuration(90_000L).toString())
            assertEquals("13:00:05", TimeFormatter.formatDuration(46_805_000L).toString())
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theVideosAdBreaksFromItsVmapGoOnTheSeekBar() {
        val screen = openVideo("1001")
        val fragment = screen.player()
        // The stub's VMAP: a preroll, a midroll at 1 s and a postroll.
        val breaks = StubHost.waitFor { fragment.viewModel.menuItems.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("start", "00:00:01.000", "end"), breaks.map { it.timeOffset })
        StubHost.waitFor { ReflectionHelpers.getField<Boolean>(fragment.binding!!.controlsView, "hasAdBreaks").takeIf { it } }
    }

    @Test
    fun aPlayedVideoIsKeptInRecentlyWatchedAndItsEventsAreSent() {
        val screen = openVideo("1002")
        val exo = screen.player().viewModel.playerManager.exoPlayer
        StubHost.waitFor { exo.playbackState.takeIf { it == Player.STATE_READY } }
        StubHost.waitFor { server.customData(101).getAsJsonArray("recentlyWatched_v2")
            ?.firstOrNull { it.toString().contains("\"1002\"") } }
        val videoEvents = events.filter { it.second["video_id"] == "1002" }.map { it.first }
        assertTrue(videoEvents.toString(), videoEvents.containsAll(listOf("video_start", "recently_watched")))
    }

    /** A guest picks an age group and taps a home card: the player plays it, kept in the guest's own data. */
    @Test
    fun aGuestsPlayedVideoIsKeptOnTheDeviceUnderTheAgeGroupTheyPicked() {
        val screen = StubHost.guestMain()
        screen.tap("Counting Carrots")
        screen.waitForDestination("playerFragment")
        StubHost.waitFor { JSONObject(GuestDataStorage.readGuestData(screen.activity)).getJSONObject("5")
            .getJSONArray("recentlyWatched_v2").toString().takeIf { it.contains("\"1001\"") } }
        // The player asks no custom data of a guest, so nothing sends the guest back to the picker.
        assertEquals("playerFragment", screen.destination())
        // Back on the home, which had no such row, the rows are rebuilt with it.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.scrollHomeTo("Watched on this device")
    }

    /** Leo has watched nothing yet: back from his first video, a home card, the home is rebuilt with his Keep watching row. */
    @Test
    fun backFromAChildsFirstVideoTheHomeShowsKeepWatching() {
        StubHost.savedSession(101)
        StubHost.welcomeModalSeen()
        val screen = Screen(StubHost.launch(MainActivity::class.java))
        screen.tap("Moon Mission")
        screen.waitForDestination("playerFragment")
        StubHost.waitFor { server.customData(102).getAsJsonArray("recentlyWatched_v2")?.takeIf { it.toString().contains("\"1006\"") } }
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.scrollHomeTo("Keep watching")
    }

    /** Likes [videoId] on the player and unlikes it again: its entry comes and goes in the child's [list]. */
    private fun favouriteAndUnfavourite(videoId: String, list: String) {
        val screen = openVideo(videoId)
        val viewModel = screen.player().viewModel
        StubHost.waitFor { viewModel.videoEntity.value?.takeIf { it.id == videoId } }
        val listed = { server.customData(101).getAsJsonArray(list)?.any { it.toString().contains("\"$videoId\"") } ?: false }
        screen.showControlsAfterTheBreaks()
        screen.tapButton("Like")
        StubHost.waitFor { listed().takeIf { it } }
        StubHost.waitFor { viewModel.accessFlags.value?.first?.takeIf { it } }
        screen.tapButton("Like")
        StubHost.waitFor { listed().takeIf { !it } }
    }

    @Test
    fun aVideoIsFavouritedFromThePlayerAndUnfavouritedAgain() = favouriteAndUnfavourite("1003", "videoFavorites")

    @Test
    fun aPodcastEpisodeIsFavouritedFromThePlayerAndUnfavouritedAgain() = favouriteAndUnfavourite("1008", "podcastsEpisodesFavorites")

    /** Hides [videoId] through the player's block button and [option], behind the PIN: [id] goes into the child's [list], with the confirmation. */
    private fun hide(videoId: String, option: String, list: String, id: String) {
        val screen = openVideo(videoId)
        StubHost.waitFor { screen.player().viewModel.videoEntity.value }
        screen.showControlsAfterTheBreaks()
        screen.tapButton("Hide")
        screen.tap(option)
        screen.waitForText("Parents only")
        "1234".forEach { screen.tap(it.toString()) }
        StubHost.waitFor { server.customData(101).getAsJsonArray(list)?.firstOrNull { it.toString().contains("\"$id\"") } }
        screen.waitForText("Video hidden")
    }

    @Test
    fun aVideoIsHiddenBehindThePinWithAConfirmation() = hide("1004", "Hide this video", "videosBlocked", "1004")

    @Test
    fun aWholeShowIsHiddenFromThePlayerBehindThePin() = hide("1005", "Hide the whole show", "showsBlocked", "302")

    /** Ava's daily hour already watched: the player opens [videoId] and shows the time's-up keypad. */
    private fun openVideoPastTheLimit(videoId: String): Screen {
        server.setTimeWatched(101, 3_600_000, org.robolectric.shadows.ShadowSystem.currentTimeMillis())
        val screen = openVideo(videoId)
        StubHost.waitFor { screen.fragments().firstOrNull { it is com.bravolor.common.ui.dialog.TimesUpKeypadDialog } }
        return screen
    }

    @Test
    fun timesUpOnThePlayerAParentGrantsMoreTimeWithThePin() {
        val screen = openVideoPastTheLimit("1001")
        val exo = screen.player().viewModel.playerManager.exoPlayer
        assertTrue(!exo.playWhenReady)
        "1234".forEach { d ->
            val id = screen.activity.resources.getIdentifier("ibKey$d", "id", screen.activity.packageName)
            StubHost.waitFor { screen.shownViews().lastOrNull { it.id == id && it is android.widget.Button } }.performClick()
        }
        // the options read what they grant: the first (Snooze1DayClickListener) a whole day
        screen.waitForText("1 day")
        screen.tap("15 min")
        StubHost.waitFor { server.customData(101).getAsJsonObject("timeWatched").get("duration").asLong.takeIf { it == 2_700_000L } }
        StubHost.waitFor { exo.playWhenReady.takeIf { it } }
    }

    @Test
    fun theControlsTakeAudioFocusAndAFocusLossOrTheLockScreenPausesPlayback() {
        val screen = openVideo("1001")
        val viewModel = screen.player().viewModel
        val exo = viewModel.playerManager.exoPlayer
        StubHost.waitFor { exo.isPlaying.takeIf { it } }
        screen.tapControl("ibPlayPause")
        StubHost.waitFor { exo.playWhenReady.takeIf { !it } }
        val audio = shadowOf(screen.activity.getSystemService(AudioManager::class.java))
        assertTrue(audio.lastAbandonedAudioFocusRequest != null)
        screen.tapControl("ibPlayPause")
        StubHost.waitFor { exo.playWhenReady.takeIf { it } }
        val focus = audio.lastAudioFocusRequest.audioFocusRequest
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, focus.focusGain)
        // A call takes the focus for a while, then gives it back.
        focus.onAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        StubHost.waitFor { exo.playWhenReady.takeIf { !it } }
        focus.onAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        StubHost.waitFor { exo.isPlaying.takeIf { it } }
        // The lock screen's pause: the system calls the media session's callback binder.
        val session = viewModel.playerManager.exoPlayerWrapper!!.mediaSession!!.mediaSession as MediaSession
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(session, "mCbStub"), "onPause",
            ClassParameter.from(String::class.java, "com.android.systemui"),
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Int::class.javaPrimitiveType, 1000))
        StubHost.waitFor { exo.playWhenReady.takeIf { !it } }
    }

    /** In landscape (the player's own layout) the time's-up keypad has an Exit button: back to who's watching. */
    @Test
    @Config(qualifiers = "land")
    fun timesUpOnThePlayerExitGoesBackToThePicker() {
        val screen = openVideoPastTheLimit("1001")
        screen.tap("Exit")
        screen.waitForDestination("rendaRiaFragment")
    }
}
