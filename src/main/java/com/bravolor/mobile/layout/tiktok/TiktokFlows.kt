package com.bravolor.mobile.layout.tiktok

import analytics3.TrackingEvent
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bravolor.tiktok.ui.player.PlayerControls
import com.bravolor.tiktok.ui.player.submitItems
import player.PlayerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import model.PlayerIntent
import model.PlayerResult
import model.TapResult
import player.LoadVideoDataResult
import player.NewPageSettledEffectResult
import player.PageSettledResult
import player.PlayerErrorEffect
import player.PlayerErrorResult
import player.PlayerIdle
import player.PlayerLifecycleResult
import player.ResourceEffect
import player.ResultEvent
import player.VideoClickEffect
import tiktokmodel.TiktokAction

// The pieces of TiktokViewModel's MVI: intent filters, result handlers and effect handlers.

/** A page of the feed (LoadVideoDataFlow's name for [player.VideoData]). */
typealias VideoGridItem = player.VideoData

/** A [LoadVideoDataResult] given index first (LoadVideoDataCollector's argument order). */
fun LoadVideoDataResult(currentMediaItemIndex: Int, videoData: List<VideoGridItem>): LoadVideoDataResult =
    LoadVideoDataResult(videoData, currentMediaItemIndex)

/** Hands the feed's videos to the player (LoadVideoDataCollector's parameter names). */
suspend fun PlayerControls.submitItems(items: List<VideoGridItem>, currentPlayerState: PlayerState?, currentWindowIndex: Int?) =
    submitItems(videoData = items, playerState = currentPlayerState, playerPosition = currentWindowIndex)

/** The player's first-frame signals as PlayerShownResult. */
internal typealias IsPlayingResultFlow = MappedEffectFlow

/** The player's moves to the next video as PlaybackEndedResult. */
internal typealias PlaybackStateResultFlow = MappedPlayerStateFlow

/** The player's errors as PlayerErrorResult. */
internal typealias QueueResultFlow = MappedErrorFlow

/** true when the view's lifecycle rises to STARTED, false when it falls below it (after a rise). */
private fun Flow<PlayerIntent>.startsAndStops(): Flow<Boolean> =
    filterIsInstance<TiktokAction.LifecycleChanged>()
        .map { it.state.isAtLeast(Lifecycle.State.STARTED) }
        .distinctUntilChanged()
        .dropWhile { !it }

/** A player is needed: the view started. */
class PlayerSetupIntentFlow(actions: Flow<PlayerIntent>) : Flow<Boolean> by (actions.startsAndStops().filter { it })

/** The view's starts (true) and stops (false). */
class LifecycleIntentFlow(actions: Flow<PlayerIntent>) : Flow<Boolean> by actions.startsAndStops()

/** The view stopped, so the player is torn down. */
class PauseIntentFlow(actions: Flow<PlayerIntent>) : Flow<Boolean> by (actions.startsAndStops().filter { !it })

/** The player's results; the view model's player is released when their collection ends (the view model is cleared). */
class PlayerResultFlow(upstream: Flow<PlayerResult>, viewModel: TiktokViewModel) :
    Flow<PlayerResult> by upstream.onCompletion({ viewModel.state.value.appPlayer?.prepare() })

/** Attach the player view while the view is started. */
class LifecycleResultHandler(@Suppress("UNUSED_PARAMETER") viewModel: TiktokViewModel) {
    fun handle(started: Boolean): PlayerResult = PlayerLifecycleResult(started)
}

/** Saves the player's state and position, then releases the player. */
class PauseResultHandler(private val viewModel: TiktokViewModel) {
    fun handle(@Suppress("UNUSED_PARAMETER") stopped: Boolean): PlayerResult {
        val appPlayer = viewModel.state.value.appPlayer ?: return PlayerIdle
        viewModel.savedState["player_state"] = appPlayer.currentItem
        viewModel.savedState["player_position"] = viewModel.state.value.page
        // prepare() releases the player (see ExoTiktokPlayer)
        appPlayer.prepare()
        return PlayerIdle
    }
}

/** The pages the pager selects; [loads] are the (re)load requests among the same intents. */
class PageIntentFlow(actions: Flow<PlayerIntent>) :
    Flow<TiktokAction.PageSelected> by actions.filterIsInstance<TiktokAction.PageSelected>() {
    val loads: Flow<ResultEvent> = actions.filterIsInstance<ResultEvent>()
}

/** The selected page becomes the state's page. */
class PageResultHandler {
    fun handle(page: TiktokAction.PageSelected): PlayerResult = PageSettledResult(page.position)
}

/** The load requests, and the swipes (selections while scrolling) once a player exists. */
class LoadedPageIntentFlow(pages: PageIntentFlow, viewModel: TiktokViewModel) : Flow<PlayerIntent> by merge(
    pages.loads,
    pages.filter { it.scrollState != ViewPager2.SCROLL_STATE_IDLE && viewModel.state.value.appPlayer != null }
)

/** Loads the feed into the player (a load request) or moves the player to the swiped page. */
class PageDataHandler(private val viewModel: TiktokViewModel) {
    fun handle(intent: PlayerIntent): Flow<PlayerResult> = when (intent) {
        is ResultEvent -> LoadVideoDataFlow(viewModel.repository.observeItems(), viewModel)
        is TiktokAction.PageSelected -> flow {
            requireNotNull(viewModel.state.value.appPlayer).seekToItem(intent.position)
            viewModel.trackEvent(TrackingEvent.PageInteractionEvent.Swipe, null)
        }
        else -> emptyFlow()
    }
}

/** The clicks on page controls. */
class TappedPlayerIntentFlow(actions: Flow<PlayerIntent>) : Flow<VideoClickEffect> by (actions
    .filterIsInstance<TiktokAction.ItemClicked>()
    .map { VideoClickEffect(it.event, null) })

/** The tap results. */
class NavigationIntentFlow(results: Flow<PlayerResult>) : Flow<TapResult> by results.filterIsInstance<TapResult>()

/** A tap result shows its drawable on its control. */
class NavigationEffectHandler {
    fun handle(tap: TapResult) = ResourceEffect(tap.kind, tap.resourceId, tap.enabled)
}

/** The settled pages. */
class ScrollIntentFlow(results: Flow<PlayerResult>) : Flow<PageSettledResult> by results.filterIsInstance<PageSettledResult>()

/** A settled page resets its animations. */
class ScrollEffectHandler {
    fun handle(@Suppress("UNUSED_PARAMETER") result: PageSettledResult) = NewPageSettledEffectResult
}

/** The player errors. */
class ErrorIntentFlow(results: Flow<PlayerResult>) : Flow<PlayerErrorResult> by results.filterIsInstance<PlayerErrorResult>()

/** A player error becomes an error effect. */
class ErrorEffectHandler {
    fun handle(result: PlayerErrorResult) = PlayerErrorEffect(result.throwable)
}
