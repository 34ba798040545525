/*
 * Holds an AnalyticsManager and hands it back through analyticsWrapper.
 */
package analytics2

import analytics3.AnalyticsManager

class AnalyticsWrapper(val analyticsService: AnalyticsManager) {
    val analyticsWrapper: AnalyticsManager get() = analyticsService
}
