/*
 * Click handler that notifies the block message dialog's dismiss listener and does nothing when
 * none is set.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class CancelClickListener3(private val dialog: BlockMessageDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismissListener?.onDismissed()
    }

}
