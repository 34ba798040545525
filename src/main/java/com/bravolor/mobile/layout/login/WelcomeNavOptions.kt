/*
 * Nav options that pop up to and including the welcome guest screen. LoginStateHandler uses them
 * for its deep-link navigation.
 */
package com.bravolor.mobile.layout.login

import androidx.navigation.NavOptionsBuilder
import tv.sensical.android.R

 object WelcomeNavOptions: (NavOptionsBuilder) -> Unit {
    override fun invoke(nav: NavOptionsBuilder) = nav.run {
        popUpTo(R.id.welcomeGuestFragment, PopUpToInclusiveAction)
    }.let{}
}
