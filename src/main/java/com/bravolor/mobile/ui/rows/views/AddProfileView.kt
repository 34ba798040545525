/*
 * A full-width, wrap-content row that acts as a single button and forwards taps to the presenter's
 * no-argument onClickListener. init sets its layout params, a ripple background from the theme and
 * clickability, then returns the base init result. setupPresenter runs the base setup first and
 * then installs the click listener.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AddProfileBinding
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.rows.presenters.AddProfilePresenter
import tv.sensical.android.R

class AddProfileView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<AddProfilePresenter, AddProfileBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.row_add_profile

    override fun init(): BaseBindingView<AddProfilePresenter, AddProfileBinding> {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        with(TypedValue()) {
            // resolveRefs is true, so resourceId ends up holding a drawable id rather than an
            // unresolved theme reference.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
            setBackgroundResource(resourceId)
        }
        isClickable = true

        return super.init()
    }

    override fun setupPresenter(basePresenter: AddProfilePresenter) {
        super.setupPresenter(basePresenter)

        // Each call replaces the previous listener, so a tap always goes to the presenter passed
        // most recently.
        setOnClickListener {
            basePresenter.onClickListener.invoke()
        }
    }

}
