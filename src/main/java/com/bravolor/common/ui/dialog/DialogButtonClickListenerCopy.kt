/*
 * Adapts a ButtonData to DialogInterface.OnClickListener: every click invokes buttonData.listener
 * if one is set, ignoring which button was pressed.
 */
package com.bravolor.common.ui.dialog

import android.content.DialogInterface
import com.bravolor.common.ui.dialog.ConfirmDialogFragment.ButtonData

class DialogButtonClickListenerCopy(
    private val buttonData: ButtonData,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        buttonData.listener?.invoke()
    }
}
