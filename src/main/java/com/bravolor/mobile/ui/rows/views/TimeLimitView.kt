/*
 * Builds a clickable, full-width row for a time-limit option. When tapped, it reports the
 * presenter's value and the row's position through the presenter's callback. The layout params and
 * clickability are set before the base init.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.DialogBaseBinding

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.rows.presenters.TimeLimitPresenter

import tv.sensical.android.R

class TimeLimitView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseBindingView<TimeLimitPresenter, DialogBaseBinding>(context, attrs, defStyleAttr) {
    override fun layoutId(): Int = R.layout.row_time_limit

    override fun init(): BaseBindingView<TimeLimitPresenter, DialogBaseBinding> {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The row is made clickable in init, before any listener is attached in setupPresenter.
        isClickable = true

        return super.init()
    }

    override fun setupPresenter(basePresenter: TimeLimitPresenter) {
        super.setupPresenter(basePresenter)
        setOnClickListener {

            // Both arguments are read when the click happens, not when the listener is set, so the
            // position reflects where the row sits at that time.
            basePresenter.onClickListener.invoke(basePresenter.timeLimitValue, position)

        }
    }

}
