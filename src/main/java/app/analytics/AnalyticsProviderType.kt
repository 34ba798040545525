package app.analytics

/**
 * The analytics destinations AnalyticsManager can create trackers for.
 */
enum class AnalyticsProviderType {
    Firebase,
    Alsazo
}
