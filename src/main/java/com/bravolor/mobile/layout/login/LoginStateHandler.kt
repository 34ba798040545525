package com.bravolor.mobile.layout.login

import analytics.UserProperties
import android.net.Uri
import androidx.navigation.navOptions
import databinding.FragmentLoginBinding
import tv.sensical.android.R

class LoginStateHandler(private val fragment: LoginFragment): ((LoginState) -> Unit) {
    override fun invoke(it: LoginState) {
        when (it) {
            is LoginState.Loading -> (fragment.binding!! as FragmentLoginBinding).apply {
                // Only Loading touches the view. Success and Failure do nothing here.
                loaderSignIn.loading = it.isLoading
            }.let { Unit }
            LoginState.Success -> Unit
            LoginState.Failure -> Unit
            LoginState.Cancelled -> {
                val viewModel = fragment.getViewModel() as LoginViewModel
                val groupUser = viewModel.groupUser
                // With exactly one profile it is selected and reported before opening the main screen.
                val isMultipleProfiles = when {
                    groupUser.profiles.size == 1 -> {
                        with(groupUser) {
                            selectProfile(profiles[0])
                            val user = profiles.getOrNull(0)
                            // A missing birth date is sent as an empty string.
                            val body = profiles[0].details.birthDate?.run {
                                androidx.paging.g1_2.h(androidx.savedstate.e_2.f(this))
                            } ?: ""
                            // Null ids become the text "null", because toString is called on a
                            // nullable value.
                            val userProperties = UserProperties(
                                user?.id.toString(),
                                androidx.paging.g1_2.M(identity?.value).toString(),
                                body,
                                subscription?.id.toString()
                            )
                            viewModel.setProperties.set(userProperties.properties)
                            true
                        }
                    }
                    else -> false
                }
                // True only when the single profile was selected above. That path opens the main
                // screen by deep link and pops welcomeGuestFragment.
                if (isMultipleProfiles) {
                    val navOptions = navOptions(WelcomeNavOptions)
                    val deeplinkUri = Uri.parse("app://app.example/main")
                    fragment.getNavController().navigate(deeplinkUri, navOptions)
                } else {
                    // With zero or several profiles, none is selected and no properties are set.
                    fragment.getNavController().navigate(
                        R.id.action_login_to_mainFragment,
                        null,
                        null
                    )
                }
            }
            // Empty opens the forgot-password screen.
            LoginState.Empty -> fragment.getNavController().navigate(R.id.action_login_to_forgotPwdFragment, null, null)
            LoginState.Initial -> fragment.getNavController().n()
        }
    }
}
