/*
 * Reports a fixed span to the owner's listener: 15 × 60 × 1000 = 900000 ms. Nothing happens while
 * the listener is null.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class Snooze15MinClickListener(val owner: TimeOptionMobileDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // 15 minutes
        owner.listener?.onTimeSelected(900000L)
    }

}
