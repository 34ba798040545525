package facade

import analytics3.AnalyticsManager

/** Analytics entry point registered in KoinModules.appModule; holds the shared AnalyticsManager. */
class AnalyticsFacade(val analyticsManager: AnalyticsManager)
