/*
 * Shows a media tile whose width comes from its presenter and whose height wraps its content.
 * Corners are rounded only when the presenter's age config turns on rounded tiles. A divider view
 * shows watch progress through its background drawable's level and is hidden when there is no
 * progress.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.databinding2.MediaCardBinding10 as TileCardBinding
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import device.BooleanHelper
import tv.sensical.android.R

class TileCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCardView<MediaCardPresenter, TileCardBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.card_tile_view

    override fun setupPresenter(basePresenter: MediaCardPresenter) {
        super.setupPresenter(basePresenter)

        layoutParams = ViewGroup.LayoutParams(basePresenter.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // When tileRounded is not true, the corners are square at 0f.
        this.radius =
            if (BooleanHelper.isTrue(presenter?.ageConfig?.tileRounded)) resources.getDimensionPixelSize(R.dimen.default_corner_radius).toFloat() else 0f

        // A null presenter or null progress counts as 0, which hides the divider.
        if ((presenter?.progress ?: 0) > 0) {
            binding.vDivider.visibility = View.VISIBLE
            val background = binding.vDivider.background
            // Drawable levels run from 0 to 10000, so a progress of 40 gives level 4000 and a
            // progress of 100 gives the full level.
            background.level = (presenter?.progress ?: 0) * 100
        } else {
            binding.vDivider.visibility = View.GONE
        }
    }

    override fun toString() =
        "${TileCardView::class.simpleName} - ${presenter?.mediaEntity?.title}"
}
