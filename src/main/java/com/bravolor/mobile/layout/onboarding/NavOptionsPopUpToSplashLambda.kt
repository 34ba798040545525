/*
 * Navigation options that pop the back stack up to the splash destination and, through
 * PopUpToInclusiveLambda, remove the splash destination as well.
 */
package com.bravolor.mobile.layout.onboarding

import androidx.navigation.NavOptionsBuilder
import tv.sensical.android.R

object NavOptionsPopUpToSplashLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(R.id.splashFragment, PopUpToInclusiveLambda)
    }
}
