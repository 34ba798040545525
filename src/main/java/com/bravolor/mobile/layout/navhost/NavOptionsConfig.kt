/*
 * Navigation options that pop the back stack up to and including entry_nav_graph and launch
 * single-top.
 */
package com.bravolor.mobile.layout.navhost

import androidx.navigation.NavOptionsBuilder
import tv.sensical.android.R

object NavOptionsConfig : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(R.id.entry_nav_graph, PopUpToInclusiveConfig)
        builder.launchSingleTop = true
    }
}
