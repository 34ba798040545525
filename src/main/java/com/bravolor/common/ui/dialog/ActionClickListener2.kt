/*
 * Reports any click as a confirm to the dialog's listener, if any.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class ActionClickListener2(val dialog: AgeUpDialogFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {

        dialog.listener?.onConfirm()
    }

}
