/*
 * On click, passes the fixed value 1800000 to the owner's listener; with no listener, the click
 * has no effect.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class SnoozeThirtyMinListener(private val owner: TimeOptionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener?.onTimeSelected(1800000L)
    }
}
