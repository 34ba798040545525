/*
 * Dialog yes-button handler: saves the new profile with history sync on.
 */
package com.bravolor.mobile.layout.addprofile

import android.view.View

class SyncYesClickListener(private val fragment: AddProfileFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.viewModel.onSyncSaveClick(true)
    }

}
