/*
 * Wraps an AnalyticsManager and returns that same instance through the analytics getter.
 */
package app.analytics2

import analytics3.AnalyticsManager

class AnalyticsHolder(
    val analyticsService: AnalyticsManager
) {
    val analytics: AnalyticsManager get() = analyticsService
}
