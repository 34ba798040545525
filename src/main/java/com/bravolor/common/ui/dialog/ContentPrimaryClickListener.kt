package com.bravolor.common.ui.dialog

import android.view.View

/**
 * Forwards the click to the listener's dismiss; nothing happens when no listener is set.
 */
class ContentPrimaryClickListener(val dialog: FilterContentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onDismiss()
    }
}
