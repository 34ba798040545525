/*
 * Nav options that pop the back stack up to and including the splash fragment, so Back cannot
 * return to it.
 */
package com.bravolor.mobile.layout.splash

import androidx.navigation.NavOptionsBuilder
import tv.sensical.android.R

object SplashNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo(
            R.id.splashFragment,
            PopUpToInclusive
        )
    }
}
