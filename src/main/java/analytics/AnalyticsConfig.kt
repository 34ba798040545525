package analytics

import analytics3.EventField
import analytics3.Platform
import android.os.Build

/**
 * Properties AnalyticsManager adds to every event and screen view: the platform and the device
 * model.
 */
class AnalyticsConfig {
    val commonProperties: Map<EventField, String> = mapOf(
        EventField.DeviceType to Platform.Android.value,
        EventField.DeviceModel to Build.MODEL
    )
}
