/*
 * Shows a sticker with no card or view background. Its width and height come from its presenter.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import app.databinding2.SingleViewBinding
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import tv.sensical.android.R

class StickerCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCardView<MediaCardPresenter, SingleViewBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.card_sticker_view

    /**
     * Runs at construction, after the base class constructor, so both the card colour and the view
     * background end up transparent.
     */
    init {
        setCardBackgroundColor(Color.TRANSPARENT)
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun setupPresenter(basePresenter: MediaCardPresenter) {
        super.setupPresenter(basePresenter)
        // Presenter values of 150 by 150 give a card of exactly 150 by 150 pixels.
        layoutParams = ViewGroup.LayoutParams(
            basePresenter.width, basePresenter.height
        )
    }

    override fun toString() =
        "${StickerCardView::class.simpleName} - ${presenter?.mediaEntity?.title}"
}
