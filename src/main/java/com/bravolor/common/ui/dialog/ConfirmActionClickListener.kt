/*
 * A click runs the listener's onConfirm and then dismisses its handler; nothing happens without a
 * listener.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class ConfirmActionClickListener(val dialog: TimeUpDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.let {
            it.onConfirm.invoke()
            it.handler.dismiss() }
    }
}
