/*
 * Click handler whose integer mode chooses the action. Mode 0 dismisses a FilterContentDialog.
 * Every other value opens AvatarPickDialog over a ProfileFormFragment. The target must be of the
 * type its mode expects, or the cast throws ClassCastException.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import com.bravolor.common.ui.SelectionListener
import com.bravolor.mobile.layout.addprofile.ProfileFormFragment
import com.bravolor.mobile.layout.addprofile.ProfileFormViewModel
import com.bravolor.mobile.layout.onboarding.dialogs.AvatarPickDialog

class DialogClickListener(private val mode: Int, private val target: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                (target as FilterContentDialog).dismiss()
            }
            else -> {
                // The picker starts from the view model's current avatar URL. The fragment becomes
                // its selection callback and is stored as the active dialog before the picker is
                // shown through the activity's fragment manager.
                val avatarDialog = AvatarPickDialog.newInstance(
                    ((target as ProfileFormFragment<*, *>).viewModel as ProfileFormViewModel).avatarUrl.value
                )
                avatarDialog.avatarCallback = target as SelectionListener<Any?>
                target.activeDialog = avatarDialog
                avatarDialog.show(
                    target.requireActivity().supportFragmentManager,
                    AvatarPickDialog.TAG
                )
            }
        }
    }
}
