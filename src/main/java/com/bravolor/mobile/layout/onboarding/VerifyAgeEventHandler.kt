/*
 * Turns each age-verification event into UI work on the fragment. NavigateToCreateKidsProfile
 * navigates to child-profile creation with an empty argument bundle and no navigation options.
 * ShowTextDialog opens a TextDialog titled with the policy string and showing the event's text.
 */
package com.bravolor.mobile.layout.onboarding

import android.os.Bundle
import com.bravolor.common.ui.dialog.TextDialog
import tv.sensical.android.R

class VerifyAgeEventHandler(private val fragment: OnBoardingVerifyAgeFragment) :
    (OnBoardingVerifyAgeEvent) -> Unit {

    override fun invoke(event: OnBoardingVerifyAgeEvent) {
        when (event) {
            is OnBoardingVerifyAgeEvent.NavigateToCreateKidsProfile -> fragment.navController.navigate(
                R.id.action_verifyAge_to_createKidsProfile,
                Bundle(),
                null
            )

            is OnBoardingVerifyAgeEvent.ShowTextDialog ->
                TextDialog.Factory.newInstance(
                    fragment.getString(R.string.parent_zone_option_policy),
                    event.text
                )
                    .show(fragment.parentFragmentManager, "SensicalTextDialog")
        }
    }
}
