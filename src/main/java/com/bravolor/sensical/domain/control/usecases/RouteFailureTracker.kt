/*
 * Holds an insertion-ordered set of okhttp routes that removeRoute deletes from under the instance
 * lock. Removal does nothing when the field is not a MutableSet.
 */
package com.bravolor.sensical.domain.control.usecases

import okhttp3.Route
import config.ConfigRepository

class RouteFailureTracker {
    private val failedRoutes: Any

    constructor() {
        this.failedRoutes = LinkedHashSet<Route>()
    }

    constructor(configRepository: ConfigRepository) {
        this.failedRoutes = configRepository
    }

    @Synchronized
    fun removeRoute(route: Route) {
        (failedRoutes as? MutableSet<Route>)?.remove(route)
    }
}
