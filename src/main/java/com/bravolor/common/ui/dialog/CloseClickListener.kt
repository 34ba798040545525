/*
 * Routes any click to the owner's onDismissAction, so each dialog chooses how it closes.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class CloseClickListener(val owner: BaseSensicalDialog) : View.OnClickListener {

    override fun onClick(p0: View) {
        owner.onDismissAction()
    }

}
