/*
 * Turns each GuestState the view model emits into a navigation step on the guest welcome fragment.
 * Because the class is a (GuestState) -> Unit function, it can be passed wherever that callback
 * type is expected. FailedState and CancelledState look up an age config, falling back to an empty
 * AgeConfig. They then either show the start-watching dialog or go to the main screen.
 */
package com.bravolor.mobile.layout.welcome.guest

import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import app.config.AppConfig
import tv.sensical.android.R

class WelcomeGuestEventHandler(
    private val fragment: WelcomeGuestFragment,
    private val viewModel: WelcomeGuestViewModel
) : (GuestState) -> Unit {
    override fun invoke(state: GuestState) {
        when(state) {
            is GuestState.IdleState -> {
                fragment.findNavController().navigate(
                    R.id.action_welcomeGuestFragment_to_onboarding_nav_graph
                )
            }
            is GuestState.CompletedState -> {
                fragment.findNavController().navigate(
                    R.id.action_welcomeGuestFragment_to_loginFragment
                )
            }
            is GuestState.FailedState -> {
                // state.code carries the group passed to selectAgeRange; for example, 5 reads
                // configurations5Up.
                val ageRange = fragment.viewModel
                    .getAgeRange(state.code) ?: AppConfig.AgeGroupConfig.AgeConfig()
                // A null value (not yet loaded) fails this check, so the dialog is skipped.
                if (fragment.viewModel.ageGateRequired.value == true) {
                    fragment.showStartWatchingDialog(ageRange)
                } else {
                    fragment.navigateToMain(ageRange)
                }
            }
            is GuestState.ProgressState -> {
                val ageGroupNumber = state.progress
                // The placeholders are replaced as plain text; for example, progress 8 gives
                // ageGroup=8&isLive=true&fromDeeplink=true.
                val deepLinkUri =
                    "app://streaming.example/livetv?ageGroup=arg_age_group&isLive=arg_is_live&fromDeeplink=arg_from_deeplink"
                        .replace("arg_age_group", ageGroupNumber.toString())
                        .replace("arg_is_live", "true")
                        .replace("arg_from_deeplink", "true")
                fragment.findNavController().navigate(deepLinkUri.toUri(), null)
            }
            is GuestState.CancelledState -> {
                // DEFAULT_AGE_GROUP is 0, which getAgeRange maps to a new, empty AgeConfig.
                val ageRange =
                    viewModel.getAgeRange(WelcomeGuestViewModel.DEFAULT_AGE_GROUP) ?: AppConfig.AgeGroupConfig.AgeConfig()
                fragment.showStartWatchingDialog(ageRange)

            }
        }
    }
}
