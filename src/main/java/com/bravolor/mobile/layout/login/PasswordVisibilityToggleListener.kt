/*
 * On click, switches the password field between masked and plain text. A null transformation
 * method means the text is visible, so it is masked again; otherwise the mask is removed.
 */
package com.bravolor.mobile.layout.login

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.bravolor.common.ui.view.SensicalEditText

class PasswordVisibilityToggleListener(private val etPassword: SensicalEditText): View.OnClickListener {
    override fun onClick(v: View?) { etPassword.run {
        etField.apply {
            transformationMethod =  if (transformationMethod == null) PasswordTransformationMethod() else null
            // Keeps the cursor at the end of the text after the switch.
            setSelection(etField.length())
        }
    }
}
}
