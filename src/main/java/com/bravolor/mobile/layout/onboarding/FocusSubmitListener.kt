/*
 * Opens the fragment's PIN keypad whenever the watched view gains focus; losing focus does
 * nothing.
 */
package com.bravolor.mobile.layout.onboarding

import android.view.View

class FocusSubmitListener(val fragment: OnBoardingAccountFormFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, isFocused: Boolean) {
        if (isFocused){
            fragment.showPinKeypad()
        }
    }

}
