/*
 * Dismisses the owning AllowContentDialog directly on click, bypassing onDismissAction.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class DismissSheetClickListener(val owner: AllowContentDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.dismiss()
    }

}
