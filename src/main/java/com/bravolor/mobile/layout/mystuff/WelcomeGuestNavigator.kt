/*
 * Routes to the welcome-guest screen: given a named RouteState, it searches from the fragment's
 * parent for a NavHostFragment and navigates there, passing the route name as the destination
 * argument.
 */
package com.bravolor.mobile.layout.mystuff

import android.os.Bundle
import com.bravolor.mobile.layout.navhost.NavHostFragment
import tv.sensical.android.R

class WelcomeGuestNavigator(private val fragment: MyStuffFragment) : (RouteState) -> Unit {

    override fun invoke(routeState: RouteState) {
        // Other RouteState kinds, and a missing nav host, end in no navigation at all.
        if (routeState is RouteState.Named) {
            val myStuffNavHostFragment =
                with(fragment) { parentFragment.findNavHost(NavHostFragment::class.java) } as NavHostFragment?
            if (myStuffNavHostFragment != null) {
                val navController = myStuffNavHostFragment.navController
                navController.navigate(
                    R.id.action_global_welcomeGuestFragment,
                    Bundle().apply { putString("destination", routeState.name) },
                    null
                )
            }
        }
    }
}
