/*
 * Turns player intents into results, folds those results into PlayerViewState, and turns results
 * into one-off effects. state() passes intents through several intent flows, each feeding a
 * handler. reduce then applies each result to the current state, and actions() maps results to
 * effects. initPlayer creates the player once and feeds its observable streams back in as results.
 * singleEvent, isMuted and isLoading are LiveData channels for the screen, and trackEvent tags
 * every analytics event with the page name.
 */
package com.bravolor.mobile.layout.tiktok

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import player.LoadVideoDataResult
import player.PlayerIdle
import player.PageSettledResult
import player.PlayerLifecycleResult
import player.CreatePlayerResult
import player.PlayerViewState
import model.PlayerIntent
import model.PlayerResult
import model.PlayerEffect
import player.ResultEvent
import model.PlaybackEndedResult
import model.PlayerShownResult
import com.bravolor.tiktok.data.VideoFeedSource
import com.bravolor.tiktok.layout.viewmodel.BaseViewModel
import com.bravolor.tiktok.layout.viewmodel.ViewModelStateHolder
import com.bravolor.tiktok.ui.extensions.GenericBox
import com.bravolor.tiktok.ui.player.PlayerControls
import com.bravolor.tiktok.ui.player.submitItems
import analytics3.TrackingEvent
import analytics3.EventField
import analytics3.AnalyticsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

class TiktokViewModel(
  internal val repository: VideoFeedSource,
  private val appPlayerFactory: PlayerControls.PlayerFactory,
  internal val savedState: ViewModelStateHolder,
  private val analyticsService: AnalyticsManager,
  initialState: PlayerViewState
) : BaseViewModel<PlayerIntent, PlayerResult, PlayerViewState, PlayerEffect>(initialState) {
  /**
   * Holds the guid of a tapped video, which the tap handler sets in its open-details case.
   */
  val singleEvent: GenericBox<String> = GenericBox()
  val isMuted: MutableLiveData<Boolean> = MutableLiveData()
  @JvmField // TikTokPagerBindingImpl reads the field
  val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)

  /**
   * Directions the screen navigates by. Nothing posts here: opening the show of a tapped video goes
   * through [singleEvent], which TiktokFragment observes.
   */
  val navigation: LiveData<NavDirections> = GenericBox()

  /** The analytics the screen reports to. */
  val analytics: AnalyticsManager
    get() = analyticsService

  suspend fun initPlayer(): Flow<PlayerResult> {
    // Only one player may exist at a time, and calling this while one exists throws
    // IllegalStateException. After a PlayerIdle result, reduce sets appPlayer back to null, so a
    // new player can be created.
    check(state.value.appPlayer == null) { "Tried to create a player when one already exists" }

    val appPlayer = appPlayerFactory.create(PlayerControls.PlayerFactory.Config(false))
    // If video data is already loaded, the items are submitted together with the playback state
    // and position read from savedState.
    state.value.videoData?.let {
      appPlayer.submitItems(
        videoData = it,
        playerState = savedState.get("player_state"),
        playerPosition = savedState.get("player_position"))
    }

    // CreatePlayerResult lets reduce store the new player in state. The other three flows keep
    // reporting playing, playback and queue changes for as long as this merged flow is collected.
    return merge(
      flowOf(CreatePlayerResult(appPlayer)),
      IsPlayingResultFlow(appPlayer.observeIsPlaying()),
      PlaybackStateResultFlow(appPlayer.observePlaybackState()),
      QueueResultFlow(appPlayer.observeQueue())
    )
  }

  override fun init() {
    sendIntent(ResultEvent)
  }

  override fun PlayerResult.reduce(state: PlayerViewState): PlayerViewState {
    // Each result replaces only the fields it concerns. Lifecycle, shown and page results clear
    // playbackEnded, while PlaybackEndedResult hides the player and sets it. Example:
    // PageSettledResult with page 3 gives page 3, showPlayer false and playbackEnded false. Any
    // other result leaves the state unchanged.
    return when (val result = this) {
      is CreatePlayerResult -> state.copy(appPlayer = result.appPlayer)
      is PlayerLifecycleResult -> state.copy(attachPlayer = result.attach, playbackEnded = false)
      is PlayerShownResult -> state.copy(showPlayer = true, playbackEnded = false)
      is PageSettledResult -> state.copy(
        page = result.page,
        showPlayer = false,
        playbackEnded = false
      )
      is PlaybackEndedResult -> state.copy(showPlayer = false, playbackEnded = true)
      is LoadVideoDataResult -> state.copy(videoData = result.videoData, page = result.currentMediaItemIndex)
      is PlayerIdle -> state.copy(appPlayer = null)
      else -> { state }
    }
  }

  /**
   * Every stream uses mapLatest, so a new result cancels a handler still working on the previous
   * result from the same stream.
   */
  override fun actions(actions: Flow<PlayerResult>): Flow<PlayerEffect> {
    return merge(
      NavigationIntentFlow(actions).mapLatest { NavigationEffectHandler().handle(it) },
      ScrollIntentFlow(actions).mapLatest { ScrollEffectHandler().handle(it) },
      ErrorIntentFlow(actions).mapLatest { ErrorEffectHandler().handle(it) }
    )
  }

  override fun state(actions: Flow<PlayerIntent>): Flow<PlayerResult> {
    val pageIntents = PageIntentFlow(actions)
    // transformLatest on setup intents stops collecting an earlier player's flows when a new setup
    // intent arrives and initPlayer runs again. Page intents feed two paths: an immediate page
    // result, and a data load through LoadedPageIntentFlow. The data load for an older page is
    // cancelled when a newer one arrives.
    return merge(
      PlayerResultFlow(PlayerSetupIntentFlow(actions).transformLatest { emitAll(initPlayer()) }, this),
      merge(
        pageIntents.mapLatest { PageResultHandler().handle(it) },
        LoadedPageIntentFlow(pageIntents, this).transformLatest {
          emitAll(PageDataHandler(this@TiktokViewModel).handle(it))
        }
      ),
      TappedPlayerIntentFlow(actions).mapLatest { TapResultHandler(this@TiktokViewModel).handle(it) },
      LifecycleIntentFlow(actions).mapLatest { LifecycleResultHandler(this@TiktokViewModel).handle(it) },
      PauseIntentFlow(actions).mapLatest { PauseResultHandler(this@TiktokViewModel).handle(it) }
    )
  }

  /**
   * Every event gets PageName "Tiktok", and Name falls back to an empty string when name is null.
   */
  fun trackEvent(event: TrackingEvent, name: String? = null) {
    analyticsService.trackEvent(event,
      mapOf(
        EventField.PageName to "Tiktok",
        EventField.Name to (name ?: ""))
    )
  }
}
