/*
 * Each time it is invoked, it returns new Koin parameters carrying the fixed "onBoarding" key.
 */
package com.bravolor.mobile.layout.onboarding

import org.koin.core.parameter.parametersOf

object OnBoardingKeySupplier : () -> Any {
    override fun invoke(): Any {
        return parametersOf("onBoarding")
    }
}
