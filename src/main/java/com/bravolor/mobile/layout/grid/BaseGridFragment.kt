/*
 * Sets up a grid RecyclerView for a fragment whose view model exposes a favorites flag, a plain
 * item list and paged items. initNavController finds the RecyclerView, waits for a measured width
 * if needed, then sets the span count, adds spacing and passes a 16:9 thumbnail size to the view
 * model. observeViewModel registers a GridModeObserver, which sets favoritesMode and picks the
 * list or paged source that fills the grid. currentItems reads back from whichever source the
 * current mode uses.
 */
package com.bravolor.mobile.layout.grid

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.cards.presenters.CardPresenter
import com.bravolor.mobile.ui.cards.views.ShowCardView
import com.bravolor.mobile.ui.cards.views.StickerCardView
import com.bravolor.mobile.ui.cards.views.TileCardView
import com.bravolor.mobile.ui.recycler.PagingCardAdapter
import com.bravolor.mobile.layout.onboarding.dialogs.GridSpacingItemDecoration
import kotlin.reflect.KClass
import kotlin.jvm.internal.Ref
import tv.sensical.android.R

abstract class BaseGridFragment<ScreenEvent, B : ViewDataBinding, ModelT : GridViewModel<ScreenEvent>>(
    viewModelClass: KClass<ModelT>
) : BaseViewModelFragment<B, ModelT>(viewModelClass) {

    /**
     * Set in initNavController and read by the observers in this package; it stays null if the
     * layout has no view with that id, and grid setup is then skipped.
     */
    internal var recyclerView: RecyclerView? = null
    /**
     * Written only by GridModeObserver; decides whether currentItems reads the plain list or the
     * paging adapter's snapshot.
     */
    internal var favoritesMode: Boolean = false
    /**
     * Built on the first read of value, which PagingObserver does, so every paged emission reuses
     * the same adapter instance.
     */
    internal val adapter = lazy { PagingCardAdapter<View>(arrayListOf(TileCardView::class.java, ShowCardView::class.java, StickerCardView::class.java)) }
    /**
     * Emptied through clearCache when the view is destroyed.
     */
    internal val itemCache = mutableMapOf<Any, Any?>()

    /**
     * Number of columns, used for the layout manager, the spacing decoration and the thumbnail
     * width formula.
     */
    abstract fun getSpanCount(): Int

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun clearCache() {
        itemCache.clear()
    }

    override fun observeViewModel(viewModel: ModelT) {
        viewModel.showFavorites.observe(viewLifecycleOwner, GridModeObserver(this, viewModel))
    }

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        // binding is asserted non-null, so this must run while the view binding exists.
        recyclerView = binding!!.root.findViewById(R.id.recyclerView)
        when (val rv = recyclerView) {
            null -> { }
            else -> rv.run {
                // After a completed layout measuredWidth is usable right away; otherwise the same
                // setup runs in a one-shot layout listener.
                if (isLaidOut && !isLayoutRequested) {
                    val spanCount = getSpanCount()
                    val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.grid_fragment_item_horizontal_spacing)
                    val verticalSpacing = resources.getDimensionPixelSize(R.dimen.grid_fragment_item_vertical_spacing)
                    val (h, w) = (9 to 16)
                    // Spacing is counted spanCount + 1 times, one gap on each side of every
                    // column; e.g. width 1080, 3 columns and spacing 24 give (1080 - 96) / 3 =
                    // 328, and the height 9 * 328 / 16 = 184 after integer division.
                    val thumbWidth = (rv.measuredWidth - (spanCount + 1) * horizontalSpacing) / spanCount
                    val thumbHeight = h * thumbWidth / w

                    (layoutManager as GridLayoutManager).spanCount = spanCount
                    addItemDecoration(GridSpacingItemDecoration(horizontalSpacing, verticalSpacing, spanCount))

                    // The view model gets the thumbnail size only here, once the width is known.
                    viewModel.init(thumbWidth, thumbHeight)

                } else {
                    // The width is only known after the first layout pass
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // Removed first so the setup runs only on the first layout change.
                            view.removeOnLayoutChangeListener(this)
                            rv.run {
                                val spanCount = getSpanCount()
                                val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.grid_fragment_item_horizontal_spacing)
                                val verticalSpacing = resources.getDimensionPixelSize(R.dimen.grid_fragment_item_vertical_spacing)
                                val (h, w) = (9 to 16)
                                // The listener's view is this same RecyclerView, now measured.
                                val thumbWidth = (view.measuredWidth - (spanCount + 1) * horizontalSpacing) / spanCount
                                val thumbHeight = h * thumbWidth / w

                                (layoutManager as GridLayoutManager).spanCount = spanCount
                                addItemDecoration(GridSpacingItemDecoration(horizontalSpacing, verticalSpacing, spanCount))

                                viewModel.init(thumbWidth, thumbHeight)
                            }
                        }
                    })
                }
            }
        }
    }

    fun currentItems(): List<CardPresenter> {
        // The Ref lets TaggedListObserver write its result back into this scope.
        with(Ref.ObjectRef<List<CardPresenter>>()) {
            element = mutableListOf()
            when {
                favoritesMode -> {
                    // The observer writes the favorites into this reference
                    val observer = TaggedListObserver(0, this)
                    // element is filled only if LiveData hands over its current value during
                    // observe, which it does synchronously when the lifecycle is at least started
                    // and a value has been set; otherwise the empty list is returned. Removing the
                    // observer at once makes this a one-time read.
                    viewModel.items.observe(viewLifecycleOwner, observer)
                    viewModel.items.removeObserver(observer)
                }
                else -> {
                    // In paged mode the items come from the adapter's snapshot; a missing or
                    // differently typed adapter yields an empty list.
                    element = (recyclerView?.adapter as? PagingCardAdapter<*>)?.snapshot()?.items as List<CardPresenter>? ?: emptyList()
                }
            }
            return element
        }
    }
}
