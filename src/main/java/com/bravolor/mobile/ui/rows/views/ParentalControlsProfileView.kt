/*
 * A clickable full-width row for a profile in parental controls. Taps call the presenter's
 * onClickListener with both the profile and the row's position. init sets wrap-content layout
 * params, a background resolved from the theme's selectableItemBackground and clickability, then
 * returns the base init. setupPresenter completes the base setup before installing the listener.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding2.ParentalProfileBinding
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.rows.presenters.ParentalControlsProfilePresenter
import tv.sensical.android.R

class ParentalControlsProfileView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<ParentalControlsProfilePresenter, ParentalProfileBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.row_parental_controls_profile

    override fun init(): BaseBindingView<ParentalControlsProfilePresenter, ParentalProfileBinding> {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        with(TypedValue()) {
            // The attribute is resolved through references, so resourceId names the actual
            // drawable passed to setBackgroundResource.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
            setBackgroundResource(resourceId)
        }
        isClickable = true

        return super.init()
    }

    override fun setupPresenter(basePresenter: ParentalControlsProfilePresenter) {
        super.setupPresenter(basePresenter)

        setOnClickListener {
            // Both profile and position are read when the tap happens, so the callback gets their
            // values at that time, not their values when the listener was set.
            basePresenter.onClickListener.invoke(basePresenter.profile, position)
        }
    }

}
