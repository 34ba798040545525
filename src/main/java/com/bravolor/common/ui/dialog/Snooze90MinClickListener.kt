/*
 * Reports a fixed span to the owner's listener: 90 × 60000 = 5400000 ms. Nothing happens while the
 * listener is null.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class Snooze90MinClickListener(val owner: TimeOptionMobileDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // 90 minutes
        owner.listener?.onTimeSelected(5400000L)
    }

}
