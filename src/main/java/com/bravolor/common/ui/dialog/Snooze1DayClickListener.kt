/*
 * Reports a fixed span to the owner's listener: 24 × 3600000 = 86400000 ms. Nothing happens while
 * the listener is null.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class Snooze1DayClickListener(val owner: TimeOptionMobileDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // 24 hours
        owner.listener?.onTimeSelected(86400000L)
    }

}
