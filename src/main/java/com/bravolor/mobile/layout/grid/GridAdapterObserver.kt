/*
 * Routes a LiveData emission by tag: tag 0 treats the target as a BaseGridFragment and shows the
 * emitted list in its grid, and any other tag treats it as a PlayerFragment and loads the video
 * whose id arrives. The casts on target and value throw if the tag does not match the fragment and
 * data it was registered with.
 */
package com.bravolor.mobile.layout.grid

import androidx.lifecycle.Observer
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.player.PlayerFragment
import com.bravolor.mobile.ui.cards.views.TileCardView
import com.bravolor.mobile.ui.recycler.CardAdapter

class GridAdapterObserver(
    private val target: BaseViewModelFragment<*,*>,
    private val tag: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (tag) {
            0 -> {
                val f = target as BaseGridFragment<*,*,*>
                val items = value as List<*>
                // A new CardAdapter is installed on every emission, replacing whatever adapter the
                // grid had before.
                f.recyclerView?.adapter = CardAdapter<android.view.View>(listOf(TileCardView::class.java))
                (f.recyclerView?.adapter as? CardAdapter<*>)?.replaceItems(items as List<com.bravolor.mobile.ui.ViewDescriptor<*>>)
                f.recyclerView?.isNestedScrollingEnabled = false
            }
            else -> {
                val f = target as PlayerFragment
                val videoUuid = value as String
                f.playbackViewModel.loadMedia(videoUuid)
            }
        }
    }
}
