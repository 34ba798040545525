/*
 * A clickable full-width row showing a profile for content-filter settings. Taps call the
 * presenter's onClickListener with its profile. init sets wrap-content layout params, resolves the
 * theme's selectableItemBackground into a background resource and marks the view clickable before
 * returning the base init. setupPresenter completes the base setup, then attaches the listener.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding2.ContentFilterBinding2
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.rows.presenters.ContentFilterProfilePresenter
import tv.sensical.android.R

class ContentFilterProfileView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<ContentFilterProfilePresenter, ContentFilterBinding2>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.row_content_filter_profile_name

    override fun init(): BaseBindingView<ContentFilterProfilePresenter, ContentFilterBinding2> {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        with(TypedValue()) {
            // With resolveRefs set to true, the attribute is followed to its final drawable, whose
            // id lands in resourceId.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
            setBackgroundResource(resourceId)
        }
        isClickable = true

        return super.init()
    }

    override fun setupPresenter(basePresenter: ContentFilterProfilePresenter) {
        super.setupPresenter(basePresenter)

        setOnClickListener {
            // The profile property is read when the tap happens, not when setupPresenter runs.
            basePresenter.onClickListener.invoke(basePresenter.profile)
        }
    }

}
