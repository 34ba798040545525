/*
 * Opens the age keypad dialog on click, first notifying the hosting activity through onShow, then
 * preselecting the current age and registering the fragment as the dialog's callback.
 */
package com.bravolor.mobile.layout.addprofile

import android.view.View
import com.bravolor.common.ui.dialog.AgeKeypadDialog
import com.bravolor.common.ui.dialog.BaseListDialog
import com.bravolor.mobile.base.viewmodel.ViewModelCallbacks

class AgeEditClickListener(private val fragment: ProfileFormFragment<*,*>) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.requireActivity() as ViewModelCallbacks).onShow()
        AgeKeypadDialog().apply {
            // A null age is converted to the text "null" here.
            selectionKey = fragment.viewModel.age.value.toString()
            callback = fragment
            // Stored so the fragment's onSelectionChanged can dismiss this dialog once an age is
            // chosen.
            fragment.activeDialog = this
        }.show(fragment.requireActivity().supportFragmentManager, BaseListDialog.TAG)
    }
}
