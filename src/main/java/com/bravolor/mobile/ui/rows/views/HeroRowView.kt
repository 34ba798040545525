package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding2.OptionListBinding
import com.bravolor.mobile.ui.recycler.AnimatedLayoutManager
import com.bravolor.mobile.ui.rows.presenters.RowPresenter
import device.BooleanHelper
import tv.sensical.android.R

/**
 * A looping carousel of hero cards. setupRecycleView turns on the adapter's infiniteScroll, makes
 * the list snap one page at a time and attaches the shared view pool. setupPresenter, after the
 * presenter has received the adapter, starts the list near the middle of its range at the first
 * real item, then smooth-scrolls onto the hero banner. The scroll only happens when the list is
 * still near its start.
 */
class HeroRowView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRowView<RowPresenter, OptionListBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.row_hero_view

    override fun setupPresenter(basePresenter: RowPresenter) {
        super.setupPresenter(basePresenter)

        // This is computed before posting, so it uses the item counts present right after the
        // presenter was set up.
        val initialPos = closestZeroToHalfInfinity()
        with(binding.optionList) {
            // Posting to the view's queue runs the jump after the current setup pass, not inside
            // it.
            post {
                // Jump close to the start position, then scroll onto the hero banner
                (layoutManager as? LinearLayoutManager)?.let { llmgr ->
                    if (llmgr.findFirstCompletelyVisibleItemPosition() < 3) {
                        // This lands one item before the target. After 100 ms the smooth scroll
                        // moves to initialPos plus hero_banner_position, so the user sees a short
                        // animated scroll onto the banner.
                        llmgr.scrollToPosition(initialPos - 1)

                        postDelayed({
                            smoothScrollToPosition(context.resources.getInteger(R.integer.hero_banner_position) + initialPos)
                        }, 100)
                    }
                }
            }
        }
    }

    // Position near the middle of the endless list that falls on the first real item
    private fun closestZeroToHalfInfinity(): Int {
        var pos = 0
        // Without a presenter list or any real items, the position stays 0, and the realItemCount
        // check also prevents a division by zero.
        if (BooleanHelper.isTrue(presenter?.listPresenters?.isNotEmpty()) && adapter.realItemCount != 0) {
            // Integer division rounds half the total down to a multiple of realItemCount. For
            // example, with itemCount 1000 and realItemCount 7: 1000 / 2 = 500, 500 / 7 = 71, and
            // 71 * 7 = 497, which is the start of a full cycle.
            pos = (adapter.itemCount / 2 / adapter.realItemCount) * adapter.realItemCount
        }
        return pos
    }

    override val layoutManager: RecyclerView.LayoutManager?
        get() = binding.optionList.layoutManager

    override fun setupRecycleView(viewPool: RecyclerView.RecycledViewPool) {
        with(binding.optionList) {
            // Inside with(), a plain adapter would mean the RecyclerView's own adapter, so
            // super.adapter names the BaseRowView property.
            adapter = super.adapter.apply { infiniteScroll = true }
            setHasFixedSize(true)
            layoutManager = AnimatedLayoutManager(context)

            // PagerSnapHelper settles each fling or scroll on a single centred card.
            PagerSnapHelper().attachToRecyclerView(this)

            setRecycledViewPool(viewPool)
        }
    }

}
