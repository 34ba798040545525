/*
 * Dismisses the owning ContentTagDialog on any click.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class CloseDialogClickListener(private val owner: ContentTagDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.owner.dismiss()
    }
}
