/*
 * This card is for a blocked show and has a button to allow it. setupPresenter() sizes the card
 * from the presenter and starts loading the show's episode items. It also wires btnAllowVideo to
 * the enclosing ContentFilteringDetailsFragment, which receives the show's media entity only if it
 * implements onAllowShowClickListener. The presenter is cleaned when the view detaches from its
 * window.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringDetailsFragment
import com.bravolor.mobile.ui.cards.presenters.ShowsCardPresenter
import com.bravolor.sensical.domain.media.models.MediaEntity
import app.databinding2.MediaCardBinding
import fragments.FragmentFinder
import tv.sensical.android.R

class BlockedShowView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView<ShowsCardPresenter, MediaCardBinding>(context, attrs, defStyleAttr) {
    override fun layoutId(): Int = R.layout.blocked_card_show_view

    override fun init(): BaseCardView<ShowsCardPresenter, MediaCardBinding> {
        super.init()
        // The card is drawn flat, with no shadow.
        cardElevation = 0f
        return this
    }

    override fun setupPresenter(basePresenter: ShowsCardPresenter) {
        super.setupPresenter(basePresenter)
        // The show's video count loads for the card, which rebinds on the main thread to show it.
        basePresenter.loadEpisodeItems { post { binding.invalidateAll() } }
        // Width and height are both fixed from the presenter, unlike BlockedTileCardView, which
        // wraps its height.
        layoutParams = ViewGroup.LayoutParams(basePresenter.width, basePresenter.height)
        radius = 0f
        // Setting the listener replaces any earlier one, so calling setupPresenter() again doesn't
        // stack handlers. The presenter is read at tap time, so the latest one is used.
        findViewById<android.view.View>(R.id.btnAllowVideo).setOnClickListener { v ->
            (v?.let { FragmentFinder.findFragmentForView<ContentFilteringDetailsFragment>(it) } as? onAllowShowClickListener)?.let {
                val mediaEntity = presenter?.mediaEntity
                it.onButtonClick(mediaEntity)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Calls the presenter's clean() before the superclass detaches the view; the presenter
        // reference itself is kept.
        presenter?.clean()
        super.onDetachedFromWindow()
    }

    override fun toString(): String = "${BlockedShowView::class.simpleName} - ${presenter?.mediaEntity?.title}"

    interface onAllowShowClickListener {
        fun onButtonClick(mediaEntity: MediaEntity?)
    }
}
