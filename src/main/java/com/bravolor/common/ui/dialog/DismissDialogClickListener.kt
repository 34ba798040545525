/*
 * Dismisses the owning AgeUpDialog directly on click, bypassing onDismissAction.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class DismissDialogClickListener(val owner: AgeUpDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.dismiss()
    }

}
