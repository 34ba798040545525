/*
 * A full-width row for a profile avatar. Its taps call the presenter's onClickListener with the
 * presenter's profile. init gives the row wrap-content height, the theme's
 * selectableItemBackground as its pressed feedback and makes it clickable before returning the
 * base init. setupPresenter completes the base setup before attaching the listener.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding2.AvatarProfileBinding
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.rows.presenters.AvatarProfilePresenter
import tv.sensical.android.R

class AvatarProfileView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<AvatarProfilePresenter, AvatarProfileBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.row_profile_avatar

    override fun init(): BaseBindingView<AvatarProfilePresenter, AvatarProfileBinding> {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        with(TypedValue()) {
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
            setBackgroundResource(resourceId)
        }
        isClickable = true

        return super.init()
    }

    override fun setupPresenter(basePresenter: AvatarProfilePresenter) {
        super.setupPresenter(basePresenter)

        setOnClickListener {
            // The profile is read from the presenter at the moment of the tap, so later changes to
            // that property are what the callback receives.
            basePresenter.onClickListener.invoke(basePresenter.profile)
        }
    }

}
