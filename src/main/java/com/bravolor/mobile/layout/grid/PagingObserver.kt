/*
 * Routes an emission by tag: tag 0 feeds PagingData into a BaseGridFragment's paging adapter, and
 * any other tag refreshes a PlayerFragment's up-next list. Target and value are cast without
 * checks, so the tag must match what is observed.
 */
package com.bravolor.mobile.layout.grid

import androidx.lifecycle.Observer
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.player.PlayerFragment
import com.bravolor.mobile.ui.recycler.PagingCardAdapter

class PagingObserver(
    private val target: BaseViewModelFragment<*,*>,
    private val tag: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (tag) {
            0 -> {
                val f = target as BaseGridFragment<*,*,*>
                val pagingData = value as PagingData<Any>
                f.recyclerView?.let { rv ->
                    rv.adapter = (f.adapter as Lazy<PagingCardAdapter<*>>).value
                    (rv.adapter as? PagingCardAdapter<*>)?.let { pagingAdapter ->
                        (pagingAdapter as PagingDataAdapter<Any, *>).submitData(f.viewLifecycleOwner.lifecycle, pagingData)
                    }
                }
            }
            else -> {
                val f = target as PlayerFragment
                val catalogItems = value as List<*>
                // An empty list leaves the current up-next videos untouched.
                if (catalogItems.isNotEmpty()) {
                    f.upNextVideos.clear()
                    f.upNextVideos.addAll(catalogItems)
                    f.updateUpNextPlaylist()
                }
            }
        }
    }
}
