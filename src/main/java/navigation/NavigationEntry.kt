package navigation

import config.ConfigRepository

/** Use case holder registered in UseCaseModule beside NavigationRouter: gives its callers the CMS repository. */
class NavigationEntry(val configRepository: ConfigRepository)
