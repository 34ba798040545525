/*
 * Turns login state events into UI changes and navigation. Loading sets the login button's loading
 * flag, Success and Failure do nothing, Empty opens forgot password, and Initial navigates up. For
 * Cancelled, the profile count decides between a deep-link navigation that pops the welcome guest
 * screen and the plain action to the main fragment.
 */
package com.bravolor.mobile.layout.login

import analytics.UserProperties
import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.alsazo.authentication.ageInYears
import android.net.Uri
import androidx.navigation.navOptions
import app.databinding2.LoginBinding as FragmentLoginBinding
import tv.sensical.android.R

class LoginStateHandler(private val fragment: LoginFragment): ((LoginState) -> Unit) {
    override fun invoke(it: LoginState) {
        when (it) {
            is LoginState.Loading -> (fragment.binding!! as FragmentLoginBinding).apply {
                loginButton.setLoading(it.isLoading)
            }.let { Unit }
            is LoginState.Success -> Unit
            is LoginState.Failure -> Unit
            is LoginState.Cancelled -> {
                val viewModel = fragment.viewModel
                val groupUser = viewModel.authenticationManager
                // With exactly one profile it is selected and reported before opening the main screen.
                val isMultipleProfiles = when {
                    // isMultipleProfiles is true only when the count is exactly 1. Zero profiles,
                    // or two or more, give false and take the plain action.
                    groupUser.profiles.size == 1 -> {
                        with(groupUser) {
                            setActiveProfile(profiles[0])
                            val user = profiles.getOrNull(0)
                            // The age group comes from the first profile's birthdate. Without a
                            // birthdate it is an empty string.
                            val body = profiles[0].customData.birthdate?.run {
                                ageGroupOf(ageInYears(this)).toString()
                            } ?: ""
                            // Arguments in order: the first profile's id, the current group id (0
                            // when there is no group), the age group, and the current user id. A
                            // missing id becomes an empty string.
                            val userProperties = UserProperties(
                                user?.id?.toString() ?: "",
                                (currentGroup?.id ?: 0).toString(),
                                body,
                                currentUser?.id?.toString() ?: ""
                            )
                            viewModel.analytics.updateUserProperties(userProperties.properties)
                            true
                        }
                    }
                    else -> false
                }
                if (isMultipleProfiles) {
                    // Pops the back stack up to and including the welcome guest fragment, so Back
                    // does not return to it.
                    val navOptions = navOptions(WelcomeNavOptions)
                    val deeplinkUri = Uri.parse("app://app.example/main")
                    fragment.navController.navigate(deeplinkUri, navOptions)
                } else {
                    fragment.navController.navigate(
                        R.id.action_login_to_mainFragment,
                        null,
                        null
                    )
                }
            }
            is LoginState.Empty -> fragment.navController.navigate(R.id.action_login_to_forgotPwdFragment, null, null)
            is LoginState.Initial -> fragment.navController.navigateUp()
        }
    }
}
