/*
 * Reports one day, as 86,400,000 milliseconds, to the dialog's listener.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import java.util.concurrent.TimeUnit

class SnoozeClickListener(val dialog: TimeOptionDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.listener?.onTimeSelected(TimeUnit.DAYS.toMillis(1))
    }
}
