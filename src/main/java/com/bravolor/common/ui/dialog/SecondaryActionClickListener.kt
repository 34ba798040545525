/*
 * Forwards a click to the owner's listener as the secondary action; does nothing while it is null.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class SecondaryActionClickListener(val owner: AllowContentDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.listener?.onSecondaryAction()
    }
}
