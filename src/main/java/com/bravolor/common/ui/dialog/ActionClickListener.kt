/*
 * Click handler that calls the guest dialog's confirm callback, if one is set.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class ActionClickListener(private val dialog: GuestDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.callback?.onConfirm()
    }
}
