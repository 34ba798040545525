/*
 * Handles a click according to kind. Kind 0 calls the callback of an AgeGroupDialog2, and kind 1
 * toggles password masking in an onboarding form. Any other value passes a ProfilePresenter's
 * profile to that presenter's click lambda. The target must match the kind, because each branch
 * casts it.
 */
package com.bravolor.common.ui.dialog

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.bravolor.mobile.layout.onboarding.OnBoardingAccountFormFragment
import com.bravolor.mobile.ui.rows.presenters.ProfilePresenter
import com.bravolor.mobile.ui.rows.views.ProfileView

class SwitchClickListener constructor(val kind: Int, val target : Any) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {

            0 -> {

                val dialog = target as AgeGroupDialog2
                dialog.callback?.onAction()
            }

            1 -> {

                val  fragment = target as OnBoardingAccountFormFragment
                // Toggle between hidden and visible password text
                if ( fragment.binding!!.secondInput.etField.transformationMethod == null) {
                    fragment.binding!!.secondInput.etField.transformationMethod= PasswordTransformationMethod()

                } else {
                    fragment.binding!!.secondInput.etField.transformationMethod = null
                }
                // Puts the cursor after the last character once the masking has changed.
                fragment.binding!!.secondInput.etField.setSelection(fragment.binding!!.secondInput.etField.length())
            }

            else -> {

                (target as ProfilePresenter).let { it.onClickListener.invoke(it.profile) }
            }
        }
    }
}
