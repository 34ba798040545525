/*
 * When the dialog has a confirmAction, runs its onConfirm and dismisses its handler; otherwise
 * dismisses the dialog.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class ConfirmClickListener(private val dialog: TimesUpKeypadDialog2) : View.OnClickListener {
  override fun onClick(view: View?) {
    if (dialog.confirmAction != null ) {
      dialog.confirmAction?.onConfirm?.invoke()
      dialog.confirmAction?.handler?.dismiss()
    } else {
      dialog.dismiss()
    }
  }
}
