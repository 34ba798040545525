/*
 * Sends a click to the dialog's onDismissAction, which notifies its dismiss listener.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class DismissClickListener2(private val dialog: BlockMessageDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
      dialog.onDismissAction()
    }

}
