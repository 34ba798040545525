/*
 * Builds navigation options that clear the back stack through the entry graph, inclusive, and
 * launch single top.
 */
package com.bravolor.mobile.layout.parentalzone

import androidx.navigation.NavOptionsBuilder
import tv.sensical.android.R

object NavOptionsLambda : (NavOptionsBuilder) -> Unit

    {
        override fun invoke(builder: NavOptionsBuilder) {
            builder.popUpTo(R.id.entry_nav_graph, PopUpToInclusiveLambda)
            builder.launchSingleTop = true
        }
    }
