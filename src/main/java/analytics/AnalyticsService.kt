package analytics

/** The app's analytics manager under the name the first-commit imports use. */
typealias AnalyticsService = analytics3.AnalyticsManager
