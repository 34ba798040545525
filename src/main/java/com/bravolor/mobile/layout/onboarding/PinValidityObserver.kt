package com.bravolor.mobile.layout.onboarding

import androidx.lifecycle.Observer
import android.view.View
import tv.sensical.android.R

/**
 * Observer implementation that dynamically updates the fragment based on pin validity.
 */
class PinValidityObserver(
    val fragment: OnBoardingAccountFormFragment
) : Observer<Boolean> {
    /**
     * Called when the observed value changes.
     * @param value The updated pin validity
     */
    override fun onChanged(value: Boolean) {
        // A true value means the pin is valid; false shows the error state.
        val isPinValid = value
        if(isPinValid) {
            with (fragment.binding!!.thirdInput) {
                tvError.visibility = View.VISIBLE
                // Both branches show the same pin_hint text. Only the styling tells a valid pin
                // from an invalid one.
                tvError.text = fragment.getString(R.string.pin_hint)
                etField.setBackgroundResource(R.drawable.sensical_edittext_bg)
            }
        } else {
            // showError gets the hint text itself, so the message under the field stays the same.
            fragment.binding!!.thirdInput.showError(
                fragment.getString(
                    R.string.pin_hint
                )
            )
        }
    }
}
