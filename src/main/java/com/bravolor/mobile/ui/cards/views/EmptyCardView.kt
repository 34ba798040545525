/*
 * This placeholder card inflates an empty layout and only sets its elevation and state handling in
 * init(). The layout's own dimension resources decide the elevation.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.util.AttributeSet
import com.bravolor.mobile.ui.cards.presenters.CardPresenter
import app.databinding2.MediaCardBinding5
import tv.sensical.android.R

class EmptyCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseCardView<CardPresenter, MediaCardBinding5>(context, attrs, defStyleAttr) {
    override fun layoutId(): Int = R.layout.card_empty_view


    override fun init(): BaseCardView<CardPresenter, MediaCardBinding5> {
        super.init()
        val defaultElevation =
            resources.getDimensionPixelSize(R.dimen.default_card_elevation).toFloat()
        cardElevation = defaultElevation
        // The card shows pressed or focused states whenever its parent view is in those states.
        isDuplicateParentStateEnabled = true
        return this
    }

    override fun toString(): String = EmptyCardView::class.simpleName.toString()
}
