/*
 * Sends analytics calls to a set of provider trackers. createTrackers builds one tracker for each
 * requested provider type, initialises it with the held context and adds it to the shared set.
 * Every later call only iterates that set, so nothing is recorded until trackers exist. Event and
 * screen calls add config.commonProperties to the caller's map, turn each EventField key into its
 * value string and hand the result to each tracker that accepts the event. User properties get the
 * same key conversion but no common properties and no filtering. setUserProperties, track and
 * setProviders just delegate.
 */
package analytics3

import android.content.Context
import analytics.AnalyticsConfig
import app.analytics.AnalyticsProviderType
import app.analytics.FirebaseAnalyticsTracker
import app.analytics.AlsazoAnalyticsTracker
import app.tracking.AnalyticsTracker

class AnalyticsManager(
    val context: Context,
    val config: AnalyticsConfig
) {
    val trackers = mutableSetOf<AnalyticsTracker>()

    /**
     * Returns the first tracker whose provider is Firebase, or null when no Firebase tracker has
     * been created.
     */
    val firebaseTracker: AnalyticsTracker?
        get() = trackers.find { it.provider == AnalyticsProviderType.Firebase }

    fun createTrackers(platforms: List<AnalyticsProviderType>) {
        platforms.forEach { platform ->
            val tracker = when (platform) {
                AnalyticsProviderType.Firebase -> FirebaseAnalyticsTracker()
                AnalyticsProviderType.Alsazo -> AlsazoAnalyticsTracker()
            }
            // Each tracker is initialised before it joins the set, so the event methods only reach
            // initialised trackers.
            tracker.init(context)
            trackers.add(tracker)
        }
    }

    fun updateUserProperties(propertiesMap: Map<EventField, String>) {
        // Keys become the EventField value strings; if two fields share a value string, the entry
        // mapped later replaces the earlier one.
        propertiesMap.toMutableMap().mapKeysTo(LinkedHashMap()) { k: Map.Entry<EventField, String> ->
            k.key.value
        }.also { properties ->
            trackers.forEach {
                it.onSessionData(properties)
            }
        }
    }

    fun trackEvent(event: TrackingEvent, dataMap: Map<EventField, String>) {
        dataMap.toMutableMap().also {
            // Common properties are added after the caller's entries, so on a shared key the
            // configured value wins: caller {A:"x"} with common {A:"y"} sends A as "y".
            it.putAll(config.commonProperties)
        }.mapKeysTo(LinkedHashMap()) { k: Map.Entry<EventField, String> ->
            k.key.value
        }.also { dataMapFinal ->
            trackers.forEach {
                if (it.isTracked(event)) it.trackEvent(event, dataMapFinal)
            }
        }
    }

    fun trackScreen(screen: ScreenName, params: Map<EventField, String>?) {
        (params ?: emptyMap<EventField, String>()).toMutableMap().also {
            it.putAll(config.commonProperties)
        }.mapKeysTo(LinkedHashMap()) { k: Map.Entry<EventField, String> ->
            k.key.value
        }.also { dataMapFinal ->
            trackers.forEach {
                // Screens are gated by the single ScreenView event, so a tracker either receives
                // all screen views or none.
                if (it.isTracked(TrackingEvent.ScreenViewEvent.ScreenView)) it.onScreenView(screen, dataMapFinal)
            }
        }
    }

    fun setUserProperties(propertiesMap: Map<EventField, String>) = updateUserProperties(propertiesMap)

    fun track(event: TrackingEvent, params: Map<EventField, String>) = trackEvent(event, params)

    fun setProviders(platforms: List<AnalyticsProviderType>) = createTrackers(platforms)
}
