/*
 * Click handler whose integer mode chooses the action. Mode 0 runs a TimesUpKeypadDialog's confirm
 * action and then dismisses that action's handler, skipping both when no action is set. Other
 * modes tell a FullscreenDialog's listener it was dismissed. The target must match the mode's
 * type, or the cast throws.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import dialogs.FullscreenDialog

class ModeClickListener(
    private val mode: Int,
    private val target: Fragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val ref = (target as TimesUpKeypadDialog)
                ref.confirmAction?.run {
                    onConfirm()
                    handler.dismiss()
                }
            }
            else -> {
                (target as FullscreenDialog).listener?.onDismiss()
            }
        }
    }

}
