/*
 * Navigation options that pop the back stack down to the main graph, keeping that graph itself.
 */
package com.bravolor.mobile.layout.player

import androidx.navigation.NavOptionsBuilder
import tv.sensical.android.R

internal object MainNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(R.id.main_nav_graph, PopUpToExclusive)
    }
}
