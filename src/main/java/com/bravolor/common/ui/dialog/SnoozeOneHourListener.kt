/*
 * On click, passes the fixed value 3600000 to the owner's listener; with no listener, the click
 * has no effect.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class SnoozeOneHourListener(private val owner: TimeOptionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener?.onTimeSelected(3600000L)
    }
}
