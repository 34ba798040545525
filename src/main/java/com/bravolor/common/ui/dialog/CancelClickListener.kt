/*
 * On click, calls onSecondaryAction on the owning AgeUpDialog's listener, or does nothing when no
 * listener is set.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class CancelClickListener(private val owner: AgeUpDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener?.onSecondaryAction()
    }
}
