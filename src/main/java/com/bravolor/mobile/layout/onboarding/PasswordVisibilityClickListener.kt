/*
 * Each click toggles masking of the third input's text: with no transformation set it installs
 * PasswordTransformationMethod to hide the characters, and otherwise it removes the transformation
 * to show plain text.
 */
package com.bravolor.mobile.layout.onboarding

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.databinding2.OnboardingBaseBinding

class PasswordVisibilityClickListener(val fragment: OnBoardingAccountFormFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.binding!! as OnboardingBaseBinding).apply {
            if (thirdInput.etField.transformationMethod == null){
                thirdInput.etField.transformationMethod = PasswordTransformationMethod()
            } else {
                thirdInput.etField.transformationMethod = null
            }
        }
    }

}
