package playback

import analytics3.AnalyticsManager
import analytics3.EventField
import analytics3.ScreenName

/**
 * Screen tracking the confirm dialogs inject (a shared single): forwards to the AnalyticsManager.
 */
class PlaybackManager(val analytics: AnalyticsManager) {
    fun trackScreen(screen: ScreenName, params: Map<EventField, String>?) = analytics.trackScreen(screen, params)
}
