package reporter

import analytics3.AnalyticsManager

/** Analytics reporter registered in KoinModules.appModule; holds the shared AnalyticsManager. */
class AnalyticsReporter(val analyticsManager: AnalyticsManager)
