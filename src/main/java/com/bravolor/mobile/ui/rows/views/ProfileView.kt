/*
 * Builds a clickable row for a profile that fills its parent's width and wraps its content height.
 * It shows the platform's touch feedback. init sets the row's own layout params and background
 * before handing over to the base init. setupPresenter then wires a click to send the presenter's
 * profile to the presenter's own callback.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.DialogBaseBinding

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.rows.presenters.ProfilePresenter

import tv.sensical.android.R

class ProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<ProfilePresenter, DialogBaseBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.row_profile

    override fun init(): BaseBindingView<ProfilePresenter, DialogBaseBinding> {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val outValue = TypedValue()
        // With resolveRefs set to true, the theme attribute is followed to its final drawable
        // resource id, which then becomes the row's touch-feedback background.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        isClickable = true

        return super.init()

    }


    override fun setupPresenter(basePresenter: ProfilePresenter) {
        super.setupPresenter(basePresenter)

        // The profile is read from the presenter when the click happens, not when the listener is
        // set.
        setOnClickListener {
            basePresenter.onClickListener(basePresenter.profile)
        }
    }

}
