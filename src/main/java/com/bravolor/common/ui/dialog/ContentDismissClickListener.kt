/*
 * A click forwards to the FilterContentDialog listener's onVideo and does nothing when no listener
 * is set.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class ContentDismissClickListener(val dialog: FilterContentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onVideo()
    }
}
