package com.bravolor.mobile.layout.onboarding

import com.google.android.gms.internal.cast.q1_2

/**
 * Returns a key built from the fixed "onBoarding" string on every call.
 */
object OnBoardingKeySupplier : () -> Any {
    override fun invoke(): Any {
        return q1_2.i("onBoarding")
    }
}
