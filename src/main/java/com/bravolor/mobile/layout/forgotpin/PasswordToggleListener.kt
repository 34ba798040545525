/*
 * Toggles masking of the inner field on each click. A null transformation means the text is
 * visible, so a click restores PasswordTransformationMethod, and otherwise removes it. The cursor
 * then moves to the end.
 */
package com.bravolor.mobile.layout.forgotpin

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.bravolor.common.ui.view.SensicalEditText

internal class PasswordToggleListener(val editText: SensicalEditText) : View.OnClickListener {
    override fun onClick(v: View?) {
        editText.etField.transformationMethod = if (editText.etField.transformationMethod == null) {
            PasswordTransformationMethod()
        } else {
            null
        }

        editText.etField.setSelection(editText.etField.length())
    }
}
