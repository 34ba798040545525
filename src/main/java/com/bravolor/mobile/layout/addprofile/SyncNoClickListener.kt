/*
 * Dialog no-button handler: saves the new profile with history sync off.
 */
package com.bravolor.mobile.layout.addprofile

import android.view.View

class SyncNoClickListener(private val fragment: AddProfileFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.viewModel.onSyncSaveClick(false)
    }

}
