package app.tracking

import analytics3.ScreenName
import analytics3.TrackingEvent
import android.content.Context
import app.analytics.AnalyticsProviderType

/**
 * One analytics destination that AnalyticsManager fans events, screen views and session data out to.
 */
interface AnalyticsTracker {
    val provider: AnalyticsProviderType
    val label: String

    fun isTracked(event: TrackingEvent): Boolean

    fun trackEvent(event: TrackingEvent, map: LinkedHashMap<String, String>)

    fun onScreenView(screen: ScreenName, map: LinkedHashMap<String, String>)

    fun onSessionData(map: LinkedHashMap<String, String>)

    fun init(context: Context)
}
