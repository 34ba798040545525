/*
 * Shows the profile-setup-complete screen and sends the view model's events to
 * ProfileSuccessStateHandler. The view model is created by Koin on first access, with
 * ProfileSuccessTagProvider built from this fragment as its parameters, and later reads return
 * that same instance.
 */
package com.bravolor.mobile.layout.onboarding

import analytics3.ScreenName
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import app.databinding2.OnboardingStepBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_onboarding_profile_success)
class OnBoardingProfileSuccessFragment : BaseViewModelFragment<OnboardingStepBinding, OnBoardingProfileSuccessViewModel>(
    OnBoardingProfileSuccessViewModel::class
) {
    override fun getAnalyticsScreen() = ScreenName.ProfileSetupComplete
    private val viewModelDelegate = lazy {
        getViewModel<OnBoardingProfileSuccessViewModel>(parameters = ProfileSuccessTagProvider(this))
    }

    override val viewModel: OnBoardingProfileSuccessViewModel
        get() = viewModelDelegate.value

    override fun observeViewModel(viewModel: OnBoardingProfileSuccessViewModel) {
        val observer = ProfileSuccessStateHandler(this, viewModel)
        // Observing with viewLifecycleOwner ties the subscription to the fragment's view, so it is
        // removed when the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, Event.EventObserver(observer))
    }
}
