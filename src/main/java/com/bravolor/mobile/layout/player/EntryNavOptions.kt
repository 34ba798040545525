/*
 * Navigation options that clear the back stack up to and including the entry graph.
 */
package com.bravolor.mobile.layout.player

import androidx.navigation.NavOptionsBuilder
import tv.sensical.android.R

internal object EntryNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(R.id.entry_nav_graph, PopUpToInclusive)
    }
}
