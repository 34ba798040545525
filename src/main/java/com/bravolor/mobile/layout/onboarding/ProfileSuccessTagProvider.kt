package com.bravolor.mobile.layout.onboarding

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

/**
 * Provides the tag for the onboarding process along with the
 * profileId value retrieved from the fragment.
 */
class ProfileSuccessTagProvider(
    private val fragment: OnBoardingProfileSuccessFragment
) : ParametersDefinition {
    /**
     * The "profile_id" key must match the one ProfileIdObserver writes. A null argument is passed
     * through as null.
     */
    override fun invoke() = parametersOf("onBoarding", fragment.arguments?.getString("profile_id"))
}
