package com.bravolor.common.ui.dialog

import android.view.View

/**
 * Forwards the click to the listener's block-show action; nothing happens when no listener is set.
 */
class ContentSecondaryClickListener(val dialog: FilterContentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onShow()
    }
}
