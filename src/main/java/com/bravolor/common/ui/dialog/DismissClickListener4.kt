package com.bravolor.common.ui.dialog

import android.view.View

/**
 * Dismisses through dismissInternal with both flags false, whatever view was clicked.
 */
class DismissClickListener4(val dialog: AgeUpDialogFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {

        dialog.dismissInternal(false, false)
    }

}
