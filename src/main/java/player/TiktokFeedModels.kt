package player

import model.PlayerIntent

/** Base of every result the TikTok view model's intents produce (reduced into [ViewState]). */
abstract class PlayerResult

/** Base of the TikTok view model's one-shot effects. */
abstract class PlayerEffect

/** Base of the events the feed's views report to the view model (a click on a page). */
abstract class ViewEffect

/** An effect the pager's current page renders (TiktokAdapter.renderEffect). */
abstract class PageEffect : PlayerEffect()

/** A result that leads to a page effect (a tap on a page control). */
abstract class EffectResult : PlayerResult()

/** The view state of the TikTok feed. */
typealias PlayerViewState = ViewState

/** The feed's pages, as the adapter shows them. */
val ViewState.items: List<VideoData>?
    get() = videoData

/**
 * Lifecycle signals for the player: the view started (create the player) or stopped (tear it down;
 * [Release.keepState] when the view is only being recreated). Started/Stopped are the names the
 * fragment side uses for the same two events.
 */
sealed class PlayerLifecycleEvent {
    /** The view started: create the player. */
    object Initialize : PlayerLifecycleEvent()

    /** The view stopped: tear the player down unless [keepState] (a configuration change). */
    data class Release(val keepState: Boolean) : PlayerLifecycleEvent()

    companion object {
        /** The view started (= [Initialize]). */
        val Started: PlayerLifecycleEvent get() = Initialize

        /** The view stopped (= [Release]). */
        fun Stopped(isChangingConfigurations: Boolean): PlayerLifecycleEvent = Release(isChangingConfigurations)
    }
}

/** Intent to (re)load the feed's videos. */
object ResultEvent : PlayerIntent

/** Intent to pause the current video. */
object PauseVideoEvent : PlayerIntent

/** Intent to play the current video. */
object PlayVideoEvent : PlayerIntent

/** The pager settled on page [index]. */
data class PageSettledEvent(val index: Int) : PlayerIntent

/** The pager settled on [page]. */
data class PageSettledResult(val page: Int) : PlayerResult()

/** The player is set up (attach) or torn down (detach) with the view's lifecycle. */
data class PlayerLifecycleResult(val attach: Boolean) : PlayerResult()

/** The player was released. */
object PlayerIdle : PlayerResult()

/** The current video was paused. */
object PauseVideoResult : PlayerResult()

/** The player rendered its first frame. */
object PlayerEffectResult : PlayerResult()

/** The player moved on to the next video by itself. */
object PlayerStateResult : PlayerResult()

/** Reset the settled page's animations and rebind it. */
object NewPageSettledEffectResult : PageEffect()

/** Show drawable [resourceId] on the page control [kind] (LayoutEvent.type); [enabled] its new on/off state. */
data class ResourceEffect(val kind: Int, val resourceId: Int, val enabled: Boolean) : PageEffect()

/** A tap on [video] at [position]. */
data class PlayerTap(val event: LayoutEvent, val video: VideoData?, val position: Int)

/** The effect of a tap on [video] at [position]. */
data class PlayerTapEffect(val event: LayoutEvent, val video: VideoData?, val position: Int) : PlayerEffect()
