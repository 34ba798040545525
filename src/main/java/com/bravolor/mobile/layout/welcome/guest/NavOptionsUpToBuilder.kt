/*
 * Sets navigation options that pop the back stack through the guest welcome screen inclusive and
 * launch the target single-top.
 */
package com.bravolor.mobile.layout.welcome.guest

import androidx.navigation.NavOptionsBuilder
import tv.sensical.android.R

class NavOptionsUpToBuilder : (NavOptionsBuilder) -> Unit {
    private val upTo: Int = R.id.welcomeGuestFragment

    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            popUpTo(upTo, popUpToBuilder = PopUpToInclusiveBuilder)
            this.launchSingleTop = true
        }
    }
}
