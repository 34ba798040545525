/*
 * Events for the age-verification screen: navigate onward, or show text in a dialog.
 */
package com.bravolor.mobile.layout.onboarding

sealed class OnBoardingVerifyAgeEvent {
    object NavigateToCreateKidsProfile : OnBoardingVerifyAgeEvent()
    data class ShowTextDialog(val text: String) :
        OnBoardingVerifyAgeEvent()
}
