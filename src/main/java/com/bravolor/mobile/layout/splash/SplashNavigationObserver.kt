/*
 * Decides where the splash screen goes once loading state is known. Each emission is a pair of
 * "state ready" and "profile set", where the second value is null while still unknown. With a
 * profile set and exactly one profile, that profile is activated and analytics user properties are
 * pushed before deep-linking to main with the splash popped. With a profile set and several
 * profiles, the code takes the main graph action instead. With no profile, it goes to
 * welcome-guest, but only while splash is still the current destination.
 */
package com.bravolor.mobile.layout.splash

import analytics.UserProperties
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.alsazo.authentication.ageInYears
import app.databinding2.LottieBinding
import device.BooleanHelper
import tv.sensical.android.R

class SplashNavigationObserver<T>(private val fragment: SplashScreenFragment) : Observer<T> {
    override fun onChanged(event: T) {
        // Unchecked destructuring cast: the observed value must be a `Pair<Boolean, Boolean?>`.
        val (stateReady, isProfileSet) = event as Pair<Boolean, Boolean?>
        // Both parts must be known; for example (true, null) is not ready and falls through to the
        // animation switch below.
        val isReady = stateReady && isProfileSet != null
        if (isReady) {
            // Falls back to false when the flag is null; otherwise the flag goes through
            // `BooleanHelper.isTrue`.
            val ev = isProfileSet?.let { BooleanHelper.isTrue(it) } ?: false
            // Set before either branch, so the guest path also marks restoring.
            fragment.viewModel.authenticationManager.isRestoring = true
            if (ev) {
                val onlyOneProfile =
                    fragment.viewModel.authenticationManager.run { profiles.size == 1 }
                if (onlyOneProfile) {
                    fragment.viewModel.authenticationManager.run {
                        profiles[0].let {
                            // The single profile is made active before the group and user are read
                            // for the analytics properties.
                            setActiveProfile(it)
                            val currentCustomer = currentGroup
                            // The birthdate is mapped to an age in years and then to an age group
                            // string; with no birthdate the value is an empty string.
                            val ageLimit = it.customData.birthdate?.let { birthdate ->
                                ageGroupOf(ageInYears(birthdate)).toString()
                            } ?: ""
                            val currentUser = currentUser
                            // Missing values get fixed fallbacks: group id 0 becomes "0", and a
                            // missing user id becomes an empty string.
                            val props = UserProperties(
                                it.id.toString(),
                                (currentCustomer?.id ?: 0).toString(),
                                ageLimit,
                                currentUser?.id?.toString() ?: ""
                            )
                            fragment.viewModel.analyticsService.updateUserProperties(
                                props.properties
                            )
                        }
                    }
                }
                // The single-profile check is repeated to choose the route. The deep link pops
                // splash through `SplashNavOptions`, while the main graph action passes an empty
                // Bundle and no options.
                if (onlyOneProfile) {
                    fragment.navController.navigate(
                        Uri.parse("app://media.example/main"),
                        navOptions(SplashNavOptions)
                    )
                } else {
                    fragment.navController.navigate(
                        R.id.action_splashFragment_to_main_nav_graph,
                        Bundle(),
                        null
                    )
                }
            } else {
                // Only navigate while the splash screen is still the current destination
                @Suppress("LocalVariableName")
                val ev = fragment.findNavController().currentDestination.run {
                    (this as? FragmentNavigator.Destination)?.let {
                        // `error` throws `IllegalStateException` if a fragment or dialog
                        // destination has no class name.
                        it.className ?: error("Fragment class was not set")
                    } ?: (this as? DialogFragmentNavigator.Destination)?.let {
                        it.className ?: error("DialogFragment class was not set")
                    }
                }
                // Also returns when the destination is neither a fragment nor a dialog type,
                // because the name is then null.
                if (ev != SplashScreenFragment::class.java.name) return

                // Passes an empty destination, unlike `WelcomeGuestNavigator`, which forwards a
                // real one.
                fragment.navController.navigate(
                    R.id.action_splashFragment_to_welcomeGuestFragment,
                    bundleOf("destination" to ""),
                    null
                )
            }
        } else if (stateReady) {
            // The state is ready but the profile flag is still unknown: show the left animation
            // and hide the right one.
            with((fragment.binding as LottieBinding)) {
                leftAnimation.visibility = View.VISIBLE
                rightAnimation.visibility = View.GONE
            }
        }
    }
}
