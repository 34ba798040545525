/*
 * Same routing as the primary listener, but classId 0 runs the dialog's secondary callback and
 * other values call the presenter's iconClickListener with its ageGroupValue.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import com.bravolor.mobile.ui.rows.presenters.AgeConfigPresenter
import com.bravolor.mobile.ui.rows.views.AgeConfigView

class AgeConfigSecondaryClickListener(
    private val classId: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // target must be the type that classId selects, or the cast throws ClassCastException.
        when (classId) {
            0 -> {
                val dialog = target as WelcomeModalDialog
                dialog.onSecondaryClick?.onClick(v)
                dialog.dismiss()
            }
            else -> (target as AgeConfigPresenter).let { it.iconClickListener.invoke(it.config.ageGroupValue) }
        }
    }
}
