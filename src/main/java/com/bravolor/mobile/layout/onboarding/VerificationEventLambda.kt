/*
 * Handles resend-email states for the verification fragment: an Idle state calls
 * navigateAfterVerification, and every other state is ignored.
 */
package com.bravolor.mobile.layout.onboarding

import com.bravolor.mobile.layout.onboarding.OnBoardingEmailVerificationFragment.Companion.navigateAfterVerification

class VerificationEventLambda(val fragment: OnBoardingEmailVerificationFragment) : (ResendEmailState) -> Unit {
    override fun invoke(event: ResendEmailState) {
        when (event) {
            is ResendEmailState.Idle -> {
                fragment.navigateAfterVerification()
            }
            else -> Unit
        }
    }
}
