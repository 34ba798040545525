/*
 * Turns welcome-screen states into navigation on the fragment's NavController: ReadyState opens
 * the onboarding graph and LoadingState opens the login screen, with no arguments or options.
 */
package com.bravolor.mobile.layout.welcome

import tv.sensical.android.R

class WelcomeEventHandler(private val fragment: WelcomeFragment) : (WelcomeState) -> Unit {

    override fun invoke(event: WelcomeState) {
        when (event) {
            is WelcomeState.ReadyState -> {
                fragment.navController.navigate(R.id.action_welcome_to_onBoardingNavigation, null, null)
            }

            is WelcomeState.LoadingState -> {
                fragment.navController.navigate(R.id.action_welcome_to_loginFragment, null, null)
            }
        }
    }

}
