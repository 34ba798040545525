/*
 * Opens the month picker dialog, preselected with the view model's current grade, with the
 * fragment as its callback. Unlike the age listener, it does not call the activity's onShow.
 */
package com.bravolor.mobile.layout.addprofile

import android.view.View
import com.bravolor.common.ui.dialog.BaseListDialog
import com.bravolor.common.ui.dialog.MonthPickerDialog

class GradeEditClickListener(private val fragment: ProfileFormFragment<*,*>) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        MonthPickerDialog().apply {
            selectionKey = fragment.viewModel.grade.value.toString()
            callback = fragment
            // Tracked so onSelectionChanged can dismiss the picker after a grade arrives.
            fragment.activeDialog = this
        }.show(fragment.requireActivity().supportFragmentManager, BaseListDialog.TAG)
    }
}
