package app.analytics

import analytics3.ScreenName
import analytics3.TrackingEvent
import android.content.Context
import app.tracking.AnalyticsTracker

/**
 * Stand-in for the Firebase Analytics tracker: Firebase Analytics is not served here, so this
 * tracker accepts every event and records nothing outside the app.
 */
class FirebaseAnalyticsTracker : AnalyticsTracker {
    override val provider: AnalyticsProviderType = AnalyticsProviderType.Firebase
    override val label: String = ""

    override fun isTracked(event: TrackingEvent): Boolean = true

    override fun trackEvent(event: TrackingEvent, map: LinkedHashMap<String, String>) {
    }

    override fun onScreenView(screen: ScreenName, map: LinkedHashMap<String, String>) {
    }

    override fun onSessionData(map: LinkedHashMap<String, String>) {
    }

    override fun init(context: Context) {
    }
}
