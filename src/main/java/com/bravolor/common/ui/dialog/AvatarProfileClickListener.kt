/*
 * Routes a click by classId: 0 runs a WelcomeModalDialog's primary callback then dismisses it; any
 * other value passes an AvatarProfilePresenter's profile to its onClickListener.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import com.bravolor.mobile.ui.rows.presenters.AvatarProfilePresenter
import com.bravolor.mobile.ui.rows.views.AvatarProfileView

class AvatarProfileClickListener(
    private val classId: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // target must be the type that classId selects, or the cast throws ClassCastException.
        when (classId) {
            0 -> {
                val dialog = target as WelcomeModalDialog
                dialog.onPrimaryClick?.onClick(v)
                dialog.dismiss()
            }
            else -> (target as AvatarProfilePresenter).let { it.onClickListener.invoke(it.profile) }
        }
    }
}
