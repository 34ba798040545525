/*
 * Shows the onboarding version of the profile form: it reuses ProfileFormFragment with onboarding
 * state, resolves its view model through Koin, and adds a title observer to the inherited ones.
 */
package com.bravolor.mobile.layout.onboarding

import analytics3.ScreenName
import annotations.FragmentLayout
import com.bravolor.mobile.layout.addprofile.ProfileFormFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_onboarding_kid_profile_form)
class OnBoardingProfileFormFragment :
    ProfileFormFragment<OnBoardingState, OnBoardingProfileFormViewModel>(OnBoardingProfileFormViewModel::class) {

    private val screenType = ScreenName.ProfileSetup

    override fun getAnalyticsScreen() = screenType

    /**
     * Resolved lazily on first access, with "onBoarding" passed to the Koin definition.
     */
    override val viewModel by lazy {
        getViewModel<OnBoardingProfileFormViewModel> { parametersOf("onBoarding") }
    }

    override fun observeViewModel(viewModel: OnBoardingProfileFormViewModel) {
        super.observeViewModel(viewModel)
        viewModel.title.observe(viewLifecycleOwner, ProfileIdObserver(this))
    }
}
