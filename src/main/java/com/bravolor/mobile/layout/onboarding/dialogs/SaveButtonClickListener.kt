/*
 * Sends the selected avatar's image URL to the callback with code 100, then dismisses the dialog.
 * With no selection, an out-of-range index or no URL, the click does nothing.
 */
package com.bravolor.mobile.layout.onboarding.dialogs

import android.view.View

class SaveButtonClickListener(
    private val dialog: AvatarPickDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = dialog.viewModel
        viewModel.selectedIndex?.let { selectedIndex ->
            viewModel.mutableAvatars.value?.getOrNull(selectedIndex)?.imageUrl
        }?.let { avatarUrl ->
            dialog.avatarCallback?.onSelectionChanged(100, avatarUrl)
            dialog.dismiss()
        }
    }
}
