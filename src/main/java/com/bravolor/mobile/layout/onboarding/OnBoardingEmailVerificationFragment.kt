/*
 * Shows the email verification prompt and handles leaving it. The back press is intercepted: once
 * the view model reports verification, the confirmation screen is tracked and
 * navigateAfterVerification runs; otherwise the controller navigates up. That function makes the
 * only profile active and reports user properties when exactly one profile exists, then picks one
 * of two navigations.
 */
package com.bravolor.mobile.layout.onboarding

import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.bravolor.alsazo.authentication.ageGroupOf
import com.bravolor.alsazo.authentication.ageInYears
import com.bravolor.mobile.layout.onboarding.VerificationEventLambda as EmailVerificationEventHandler
import analytics3.ScreenName
import analytics.UserProperties
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import device.BooleanHelper
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_onboarding_email_verification)
class OnBoardingEmailVerificationFragment :
    BaseViewModelFragment<ViewDataBinding, OnBoardingEmailVerificationViewModel>(OnBoardingEmailVerificationViewModel::class) {

    private val screenType = ScreenName.EmailVerificationPrompt
    override fun getAnalyticsScreen() = screenType

    override fun observeViewModel(viewModel: OnBoardingEmailVerificationViewModel) {
        // Bound to the view lifecycle, so events stop reaching the handler once the view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner, Event.EventObserver(EmailVerificationEventHandler(this)))
    }

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)

        // Registered with the fragment as owner and enabled from the start, so it replaces the
        // default back handling until the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (BooleanHelper.isTrue(viewModel.verifiedState.value)) {
                        viewModel.trackScreen(ScreenName.EmailVerificationConfirmation)
                        with(this@OnBoardingEmailVerificationFragment) { navigateAfterVerification() }
                    } else {
                        navController.navigateUp()
                    }
                }
            })
    }

    companion object {

        @JvmStatic
        fun OnBoardingEmailVerificationFragment.navigateAfterVerification() {
            val verificationViewModel = viewModel
            // Only a single profile is selected and reported right away
            val profileSelected = with(verificationViewModel.authenticationManager) {
                val size = profiles.size
                // Unless there is exactly one profile, no active profile is set and no user
                // properties are sent.
                if (size != 1) false else {
                    val profileList = profiles
                    setActiveProfile(profileList[0])

                    // With exactly one profile, getOrNull(0) always finds it, so the empty string
                    // covers only a null id.
                    val profileId = profileList.getOrNull(0)?.id?.toString() ?: ""
                    // A missing group is reported as "0", and a missing user further down as an
                    // empty string.
                    val accountId = (currentGroup?.id ?: 0).toString()
                    // A null birthdate gives an empty string; otherwise the age in years is mapped
                    // to an age group.
                    val birthdayFormat = profileList[0].customData.birthdate
                        ?.let { ageGroupOf(ageInYears(it)).toString() }
                        .orEmpty()
                    val userId = currentUser?.id?.toString() ?: ""
                    val props = UserProperties(profileId, accountId, birthdayFormat, userId)
                    verificationViewModel.analyticsService.setUserProperties(props.properties)
                    true
                }
            }

            // With one profile, navigation goes through the deep link and pops main_nav_graph
            // inclusive, which clears that graph from the back stack first. Otherwise
            // main_nav_graph opens as single top, popping welcomeFragment and everything above it.
            if (profileSelected) {
                val options = navOptions {
                    popUpTo(R.id.main_nav_graph) { inclusive = true }
                }
                navController.navigate(Uri.parse("app://app.example/main"), options)
            } else {
                navController.navigate(
                    R.id.main_nav_graph,
                    null,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(R.id.welcomeFragment, true)
                        .build()
                )
            }
        }
    }
}
