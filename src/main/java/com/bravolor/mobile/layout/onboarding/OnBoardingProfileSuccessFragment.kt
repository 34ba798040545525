package com.bravolor.mobile.layout.onboarding

import analytics3.ScreenName
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import com.google.android.gms.internal.cast.k1_2
import org.koin.androidx.viewmodel.ext.android.b_2
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_onboarding_profile_success)
class OnBoardingProfileSuccessFragment : BaseViewModelFragment<OnBoardingProfileSuccessViewModel>(
    OnBoardingProfileSuccessViewModel::class
) {
    /**
     * Screen name reported for analytics while this fragment is shown.
     */
    override val analyticsScreen = ScreenName.ProfileSetupComplete
    private val viewModelDelegate = k1_2.d {
        b_2.a(this, null, OnBoardingProfileSuccessViewModel::class, ProfileSuccessViewModelOwner(this))
    }

    override val viewModel: OnBoardingProfileSuccessViewModel
        get() = viewModelDelegate.value

    /**
     * Observing with viewLifecycleOwner ends when the view is destroyed, so a re-created view does
     * not stack a second observer on the same events.
     */
    override fun observeViewModel(viewModel: OnBoardingProfileSuccessViewModel) {
        val observer = ProfileSuccessStateHandler(this, viewModel)
        viewModel.events.observe(viewLifecycleOwner, Event.EventObserver(observer))
    }
}
