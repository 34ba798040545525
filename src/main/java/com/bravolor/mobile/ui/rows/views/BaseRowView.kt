/*
 * An abstract base for row views that show a horizontal or paged set of cards through one
 * CardAdapter per row, built over a fixed list of card view classes. Subclasses provide the
 * RecyclerView layout manager and configure their list in setupRecycleView, where they receive a
 * RecycledViewPool that can be shared. After the base setup, setupPresenter hands the adapter to
 * the presenter so the presenter can supply its contents.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.cards.views.BlockedShowView
import com.bravolor.mobile.ui.cards.views.BlockedTileCardView
import com.bravolor.mobile.ui.cards.views.EmptyCardView
import com.bravolor.mobile.ui.cards.views.HeroCardView
import com.bravolor.mobile.ui.cards.views.MoreCardView
import com.bravolor.mobile.ui.cards.views.ShowCardView
import com.bravolor.mobile.ui.cards.views.StickerCardView
import com.bravolor.mobile.ui.cards.views.TileCardView
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.presenters.RowPresenter
import tv.sensical.android.R

abstract class BaseRowView<T : RowPresenter, B : ViewDataBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<T, B>(context, attrs, defStyleAttr) {

    /**
     * This is open, so a subclass can supply a different adapter. Otherwise one instance is
     * created per view when the view is constructed.
     */
    open val adapter = CardAdapter<View>(CARD_VIEW_CLASSES)

    abstract val layoutManager: RecyclerView.LayoutManager?

    override fun setupPresenter(basePresenter: T) {
        super.setupPresenter(basePresenter)

        // Because of the safe call, nothing is handed over while presenter is still null.
        presenter?.setDynamicAdapter(adapter)
    }

    abstract fun setupRecycleView(viewPool: RecyclerView.RecycledViewPool)

    override fun toString(): String = StringBuilder()
        .append(this::class.simpleName)
        .append(" - ")
        .append(findViewById<TextView>(R.id.tvTitle)?.text)
        .toString()

    companion object {

        // These are the card view types given to every default adapter that this class builds.
        val CARD_VIEW_CLASSES: List<Class<out View>> = listOf(
            EmptyCardView::class.java,
            HeroCardView::class.java,
            TileCardView::class.java,
            MoreCardView::class.java,
            StickerCardView::class.java,
            ShowCardView::class.java,
            BlockedShowView::class.java,
            BlockedTileCardView::class.java
        )

    }

}
