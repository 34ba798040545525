package com.bravolor.mobile.layout.onboarding

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

/**
 * Simple tag provider for the Onboarding Fragments
 */
object OnBoardingTagProvider : ParametersDefinition { override fun invoke() = parametersOf("onBoarding") }
