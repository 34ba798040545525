/*
 * Forwards a click on any view to the age-up fragment's cancel listener.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class DismissClickListener3 ( private val fragment: AgeUpDialogFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.listener?.onCancel()
    }
}
