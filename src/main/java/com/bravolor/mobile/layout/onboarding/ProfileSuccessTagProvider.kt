package com.bravolor.mobile.layout.onboarding

import com.google.android.gms.internal.cast.q1_2

/**
 * Provides the tag for the onboarding process along with the
 * profileId value retrieved from the fragment.
 */
class ProfileSuccessTagProvider(
    private val fragment: OnBoardingProfileSuccessFragment
) : () -> Any {
    /**
     * The "profile_id" key must match the one ProfileIdObserver writes. A null argument is passed
     * through as null.
     */
    override fun invoke(): Any = q1_2.i("onBoarding", fragment.arguments?.getString("profile_id"))
}
