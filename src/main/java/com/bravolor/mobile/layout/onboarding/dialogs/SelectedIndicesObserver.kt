/*
 * Whenever the selection changes, redraws the affected cards and enables the save button.
 */
package com.bravolor.mobile.layout.onboarding.dialogs

import androidx.lifecycle.Observer
import tv.sensical.android.R

class SelectedIndicesObserver(
    private val dialog: AvatarPickDialog,
) : Observer<Any?> {
    override fun onChanged(
        value: Any?,
    ) {
        val indices = value as List<Int>
        // Each index is refreshed on its own with no payload, so only the deselected and newly
        // selected cards rebind.
        indices.forEach { index ->
            dialog.adapter?.notifyItemRangeChanged(index, 1, null)
        }
        // Once enabled, Save stays enabled, since nothing here disables it again.
        dialog.saveButton?.apply {
            setBackgroundResource(R.drawable.colored_button_bg_enabled)
            isEnabled = true
            isClickable = true
        }
    }
}
