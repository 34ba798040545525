/*
 * Shows a report entry's most-watched items as a grid of tiles inside a RecyclerView that does not
 * scroll. init installs the adapter, the grid layout manager and the spacing decoration. Each
 * setupPresenter first sizes the tiles from the presenter's available width, then builds card
 * presenters for the capped list of watched items and swaps them into the adapter. The order
 * matters because the cards are built with the tile width and height computed in the first step.
 * Those sizes are cached in fields and shared across binds.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat

import app.config.AppConfig
import app.databinding2.ReportEntryBinding

import com.bravolor.mobile.layout.onboarding.dialogs.GridSpacingItemDecoration
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.CardPresenterFactory
import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.cards.CardType
import com.bravolor.mobile.ui.cards.presenters.LearningMediaCardPresenter
import com.bravolor.mobile.ui.cards.views.LearningTileCardView
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.presenters.ReportEntryPresenter


import tv.sensical.android.R

class ReportEntryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseBindingView<ReportEntryPresenter, ReportEntryBinding>(context, attrs, defStyleAttr) {

    /**
     * The Koin lazy delegate resolves the factory on its first access, which happens when cards
     * are built in loadTopWatched.
     */
    private val presentersFactory: CardPresenterFactory by org.koin.java.KoinJavaComponent.inject(CardPresenterFactory::class.java)
    /**
     * This converts 4dp to pixels and truncates the result; for example, a density of 2.75 gives
     * 11 px.
     */
    private val horizontalSpace = (4 * resources.displayMetrics.density).toInt()
    private val verticalSpace = (4 * resources.displayMetrics.density).toInt()

    /**
     * It must be positive, because it sets the grid columns and the decoration, and it also
     * divides the usable width in checkCalculation.
     */
    private val spanCount = resources.getInteger(R.integer.learning_reports_span_count)
    /**
     * A value of 0 means the size has not been computed yet; checkCalculation fills both fields on
     * the first bind.
     */
    private var tileWidth = 0
    private var tileHeight = 0

    override fun layoutId(): Int = R.layout.row_report_entry

    override fun init(): BaseBindingView<ReportEntryPresenter, ReportEntryBinding> {
        super.init()

        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        with(binding.itemsRecyclerView) {
            adapter = CardAdapter<android.view.View>(listOf(LearningTileCardView::class.java))
            // Vertical scrolling is switched off, so the grid does not scroll on its own.
            layoutManager = NonScrollingGridLayoutManager(context, spanCount)
            // The decoration uses the same spacing and span count as the tile-width calculation,
            // so the tiles fit the spaced grid.
            addItemDecoration(GridSpacingItemDecoration(horizontalSpace, verticalSpace, spanCount))
        }
        return this
    }



    /**
     * Sizing has to run before loading, because every card copies tileWidth and tileHeight when it
     * is created.
     */
    override fun setupPresenter(basePresenter: ReportEntryPresenter) {
        super.setupPresenter(basePresenter)

        checkCalculation(basePresenter)

        loadTopWatched(basePresenter)
    }

    private fun checkCalculation(entryPresenter: ReportEntryPresenter) {
        // The size is computed only once; a later presenter with a different availableWidth reuses
        // the first result.
        if (tileWidth == 0 || tileHeight == 0) {
            val horizontalSpace = (4 * resources.displayMetrics.density).toInt()
            val ratio = Pair(9, 16)
            // Usable width is the available width minus one gap per column plus an outer gap,
            // minus the start and end margins. Example: 1000 px available, an 11 px gap, 3 spans
            // and 16 px margins give 1000 - 44 - 32 = 924.
            val usableWidth = entryPresenter.availableWidth - horizontalSpace * (spanCount + 1) -
                    (if (layoutParams is ViewGroup.MarginLayoutParams) {
                        MarginLayoutParamsCompat.getMarginStart(layoutParams as ViewGroup.MarginLayoutParams)
                    } else {
                        0
                    }) -
                    (if (layoutParams is ViewGroup.MarginLayoutParams) {
                        MarginLayoutParamsCompat.getMarginEnd(layoutParams as ViewGroup.MarginLayoutParams)
                    } else {
                        0
                    })

            // Continuing the example, 924 / 3 gives a tile width of 308, and the height is 9 * 308
            // / 16 = 173 after integer truncation.
            tileWidth = usableWidth / spanCount
            tileHeight = ratio.first * tileWidth / ratio.second
        }
    }

    private fun loadTopWatched(entryPresenter: ReportEntryPresenter) {
        // With no watched items the adapter is cleared.
        if (entryPresenter.entry.mostWatchedItems.isNotEmpty()) {
            val allowedTopCount = resources.getInteger(R.integer.learning_reports_max_items)
            val watchedItems = entryPresenter.entry.mostWatchedItems.run {
                // A cap of 0 from resources shows no tiles, even when watched items exist.
                if (isEmpty() || allowedTopCount == 0) {
                    emptyList()
                } else {
                    if (size >= 0 && size > allowedTopCount) {
                        // Only the first allowedTopCount items are kept; with 7 items and a cap of
                        // 5, items 0 to 4 are shown.
                        subList(0, allowedTopCount)
                    } else {
                        this
                    }
                }
            }.map {
                // Each card gets fixed custom dimensions taken from the cached tile size.
                val card = CardType.TileCard(
                        CardConfiguration.Custom(
                                width = tileWidth,
                                height = tileHeight
                        )
                )
                LearningMediaCardPresenter(
                        card,
                        it.showTitle,
                        it.imagePathUrl,
                        it.showId,
                        presentersFactory.controlTheme
                                ?: AppConfig.AgeGroupConfig.AgeConfig(),
                        card.configuration.height,
                        card.configuration.width
                )
            }
            (binding.itemsRecyclerView.adapter as? CardAdapter<*>)?.run {
                replaceItems(watchedItems.toList())
            }
        } else {
            (binding.itemsRecyclerView.adapter as? CardAdapter<*>)?.replaceItems(emptyList())
        }
    }
}
