/*
 * Dismisses the owning AgeGroupDialog on any click.
 */
package com.bravolor.common.ui.dialog

import android.view.View

class DismissClickListener(private val owner: AgeGroupDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.dismiss()
    }
}
