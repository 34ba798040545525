/*
 * Shows a show card sized by its presenter, with a fixed elevation from resources. On bind it
 * starts loading the show's episode items. When they arrive it rebinds the layout, and on detach
 * it asks the presenter to clean up.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.databinding2.MediaCardBaseBinding
import com.bravolor.mobile.ui.cards.presenters.ShowsCardPresenter
import tv.sensical.android.R

class ShowCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCardView<ShowsCardPresenter, MediaCardBaseBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.card_show_view

    override fun init(): BaseCardView<ShowsCardPresenter, MediaCardBaseBinding> {
        super.init()
        // Set after the base init so this resource elevation replaces the base value.
        cardElevation = resources.getDimensionPixelSize(R.dimen.default_card_elevation).toFloat()
        return this
    }

    override fun setupPresenter(basePresenter: ShowsCardPresenter) {
        super.setupPresenter(basePresenter)
        // The show's video count loads for the card, which rebinds on the main thread to show it.
        basePresenter.loadEpisodeItems { post { binding.invalidateAll() } }

        layoutParams = ViewGroup.LayoutParams(
            basePresenter.width, basePresenter.height
        )

        // A cornerRadius of 8 gives a radius of 8f, and a missing presenter gives 0f.
        radius = (presenter?.cornerRadius ?: 0).toFloat()
    }

    override fun toString() =
        "${ShowCardView::class.simpleName} - ${presenter?.mediaEntity?.title}"

    override fun onDetachedFromWindow() {
        // Runs before the base detach, while the presenter is still attached to this view.
        presenter?.clean()
        super.onDetachedFromWindow()
    }
}
