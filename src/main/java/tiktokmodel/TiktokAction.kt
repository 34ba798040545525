package tiktokmodel

import androidx.lifecycle.Lifecycle
import model.PlayerIntent
import player.LayoutEvent

/** What the TikTok screen reports to its view model. */
sealed class TiktokAction : PlayerIntent {
    /** The view's lifecycle moved to [state]. */
    data class LifecycleChanged(val state: Lifecycle.State) : TiktokAction()

    /** The pager selected [position] while its scroll state was [scrollState]. */
    data class PageSelected(val position: Int, val scrollState: Int) : TiktokAction()

    /** The pager's scroll state changed to [state]. */
    data class ScrollStateChanged(val state: Int) : TiktokAction()

    /** A page control was clicked. */
    data class ItemClicked(val event: LayoutEvent) : TiktokAction()
}
