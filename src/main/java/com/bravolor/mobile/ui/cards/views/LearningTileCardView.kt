/*
 * Shows a learning tile whose image size comes from its presenter. The tile has no elevation, and
 * the whole view is set not clickable.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.databinding2.CardBindingBase
import com.bravolor.mobile.ui.cards.presenters.LearningMediaCardPresenter
import tv.sensical.android.R

class LearningTileCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCardView<LearningMediaCardPresenter, CardBindingBase>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.card_learning_tile_view

    override fun init(): BaseCardView<LearningMediaCardPresenter, CardBindingBase> {
        // Set before calling the base init, which does the rest of the setup and returns the view.
        this.elevation = 0F
        return super.init()
    }

    override fun setupPresenter(basePresenter: LearningMediaCardPresenter) {
        super.setupPresenter(basePresenter)
        // Sizes the tile container from the presenter using FrameLayout params, so cardImage
        // is expected to sit in a FrameLayout.
        binding.cardImage.layoutParams = FrameLayout.LayoutParams(basePresenter.width, basePresenter.height)

        // Set after the base setup, so it overrides any clickability that the base class may have
        // set.
        this.isClickable = false
    }

    override fun toString() = "${LearningTileCardView::class.simpleName} - ${presenter?.showTitle}"
}
