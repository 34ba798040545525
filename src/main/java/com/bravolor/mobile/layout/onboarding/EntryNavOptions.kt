package com.bravolor.mobile.layout.onboarding

import androidx.navigation.NavOptionsBuilder
import tv.sensical.android.R

/**
 * Navigation options that pop the back stack up to the entry graph, inclusive.
 */
object EntryNavOptions : (NavOptionsBuilder) -> Unit {
    /**
     * Pops up to the entry navigation graph, including the graph itself.
     *
     * @param navOptionsBuilder The builder that configures the navigation options.
     */
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // This pops the entry graph and everything above it, so Back cannot return into it.
        navOptionsBuilder.popUpTo(
            R.id.entry_nav_graph,
            PopUpToInclusive
        )
    }

}
