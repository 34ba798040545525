/*
 * Builds a full-width, wrap-height row whose click runs the presenter's callback with no
 * arguments. The layout params are set before the base init.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding2.PresenterBaseBinding

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.rows.presenters.TextEntryPresenter

import tv.sensical.android.R

class TextEntryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseBindingView<TextEntryPresenter, PresenterBaseBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.row_text_entry

    override fun init(): BaseBindingView<TextEntryPresenter, PresenterBaseBinding> {
        // The row is given ConstraintLayout params before the base init runs, so it fills the
        // parent's width.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return super.init()
    }

    override fun setupPresenter(basePresenter: TextEntryPresenter) {
        super.setupPresenter(basePresenter)
        // Each bind replaces the previous listener, so a click always calls the most recently
        // bound presenter's callback.
        setOnClickListener {
            basePresenter.onClickListener.invoke()
        }
    }

}
