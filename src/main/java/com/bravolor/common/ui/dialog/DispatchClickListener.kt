package com.bravolor.common.ui.dialog

import android.view.View
import com.bravolor.mobile.ui.rows.presenters.ContentFilterProfilePresenter
import com.bravolor.mobile.ui.rows.views.ContentFilterProfileView

/**
 * Click listener whose action depends on [type]: closes the welcome dialog, or otherwise forwards the click to the content filter profile view.
 * */
class DispatchClickListener(private val type: Int, private val target: Any): View.OnClickListener{
    companion object{
        const val WELCOME_DIALOG = 0
    }
    override fun onClick(v: View?) {
        // target must match type: WELCOME_DIALOG needs a WelcomeModalDialog, any other value a
        // ContentFilterProfilePresenter, otherwise the cast throws ClassCastException.
        when(type) {
            WELCOME_DIALOG-> (target as WelcomeModalDialog).run view@{
                // The close callback runs before the dialog is dismissed.
                this@view.onCloseClick?.onClick(v)
                dismiss()
            }
            else -> (target as ContentFilterProfilePresenter).let { it.onClickListener.invoke(it.profile) }
        }
    }
}
