/*
 * This hero media card gets its size, 5 dp margins, 8 dp corners and elevation from resources in
 * init(). The base setupPresenter() therefore only binds data and doesn't resize it.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import app.databinding2.PresenterBaseBinding
import tv.sensical.android.R

class HeroCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView<MediaCardPresenter, PresenterBaseBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.card_hero_view

    override fun init(): BaseCardView<MediaCardPresenter, PresenterBaseBinding> {
        super.init()

        // The size comes from fixed dimensions in init(), so every hero card matches regardless of
        // presenter. MarginLayoutParams carries equal 5 dp margins on all sides.
        layoutParams = ViewGroup.MarginLayoutParams(resources.getDimensionPixelSize(R.dimen.hero_card_width), resources.getDimensionPixelSize(R.dimen.hero_card_height)).apply {
            (5 * resources.displayMetrics.density).toInt().let { setMargins(it, it, it, it) }
        }

        // This converts 8 dp to pixels, so a density of 2.0 gives a corner radius of 16 px.
        radius = 8 * resources.displayMetrics.density
        elevation = resources.getDimension(R.dimen.default_card_elevation)

        return this
    }

    /**
     * The title reads null until setupPresenter() runs, and position is whatever the caller
     * assigned.
     */
    override fun toString(): String =
        "HeroCardView Title: ${presenter?.mediaEntity?.title}, Position: $position"

}
