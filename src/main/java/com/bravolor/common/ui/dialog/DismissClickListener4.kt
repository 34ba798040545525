package com.bravolor.common.ui.dialog

import android.view.View

/**
 * Dismisses the dialog, whatever view was clicked.
 */
class DismissClickListener4(val dialog: AgeUpDialogFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {

        dialog.dismiss()
    }

}
