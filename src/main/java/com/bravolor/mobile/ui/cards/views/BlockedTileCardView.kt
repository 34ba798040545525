/*
 * This tile is for a blocked video and has an allow button. Its width comes from the presenter and
 * its height from its content. setupPresenter() wires btnAllowVideo to the enclosing
 * ContentFilteringDetailsFragment, which gets the video's media entity only if it implements
 * onAllowVideoClickListener.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringDetailsFragment
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import com.bravolor.sensical.domain.media.models.MediaEntity
import app.databinding2.MediaCardBinding3
import fragments.FragmentFinder
import tv.sensical.android.R

class BlockedTileCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCardView<MediaCardPresenter, MediaCardBinding3>(context, attrs, defStyleAttr) {

    /**
     * This runs at construction, so the card is flat even before init() inflates the layout.
     */
    init {
        cardElevation = 0f
    }

    override fun layoutId(): Int = R.layout.blocked_card_tile_view

    override fun setupPresenter(basePresenter: MediaCardPresenter) {
        super.setupPresenter(basePresenter)
        // WRAP_CONTENT lets the height follow the inflated layout.
        layoutParams = ViewGroup.LayoutParams(basePresenter.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        radius = 0f
        // If no matching fragment is found, the tap does nothing. The entity is read at tap time,
        // so it follows the latest presenter.
        findViewById<android.view.View>(R.id.btnAllowVideo).setOnClickListener { v ->
            (v?.let { FragmentFinder.findFragmentForView<ContentFilteringDetailsFragment>(it) } as? onAllowVideoClickListener)?.let {
                val mediaEntity = presenter?.mediaEntity
                it.onButtonClick(mediaEntity)
            }
        }
    }


    override fun toString(): String =
        "${BlockedTileCardView::class.simpleName} - ${presenter?.mediaEntity?.title}"

    interface onAllowVideoClickListener {
        fun onButtonClick(mediaEntity: MediaEntity?)
    }
}
