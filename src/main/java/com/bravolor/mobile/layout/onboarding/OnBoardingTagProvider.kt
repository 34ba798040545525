package com.bravolor.mobile.layout.onboarding

import com.google.android.gms.internal.cast.q1_2

/**
 * Simple tag provider for the Onboarding Fragments
 */
object OnBoardingTagProvider : () -> Any { override fun invoke(): Any = q1_2.i("onBoarding") }
