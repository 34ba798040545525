/*
 * A click on the watched view opens the fragment's PIN keypad, as FocusSubmitListener does on
 * focus.
 */
package com.bravolor.mobile.layout.onboarding

import android.view.View

class SubmitClickListener(val fragment: OnBoardingAccountFormFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.showPinKeypad()
    }
}
