/*
 * A click forwards to the GuestDialog callback's onCancel and does nothing when no callback is
 * set.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class CancelClickListener2(val ageGroupDialog: GuestDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        ageGroupDialog.callback?.onCancel()
    }
}
