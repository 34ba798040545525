/*
 * Forwards a click to the dialog's onAction callback, when both are set.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class ActionButtonListener(private val dialog: PinEntryDialog) : View.OnClickListener {

  override fun onClick(view: View?) {
    dialog.dialogCallbacks?.onAction?.invoke()
  }

}
