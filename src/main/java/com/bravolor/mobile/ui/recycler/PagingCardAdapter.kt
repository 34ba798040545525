/*
 * PagingDataAdapter counterpart of CardAdapter that builds views for paged ViewDescriptor items
 * using the same viewTypes reflection and the same choice of holder. Items come from the paging
 * library, so getItem returns null for positions that are not loaded, and those positions are not
 * bound. Row views share one RecycledViewPool, but unlike CardAdapter no scroll states are saved
 * or restored.
 */
package com.bravolor.mobile.ui.recycler

import adapters.RealItemCountProvider
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.cards.presenters.CardPresenter
import com.bravolor.mobile.ui.cards.views.BaseCardView
import com.bravolor.mobile.ui.rows.views.BaseRowView

class PagingCardAdapter<T : View>(private val viewTypes: List<Class<*>>) :
    PagingDataAdapter<ViewDescriptor<*>, BindableViewHolder<ViewDescriptor<*>>>(
        DIFF_CALLBACK
    ), RealItemCountProvider {

    /**
     * A val fixed at false, so the wrapping branches below are never taken and getRealItemCount
     * returns itemCount.
     */
    val infiniteScroll: Boolean = false

    override fun getRealItemCount(): Int =
        when (infiniteScroll) {
            true -> Integer.MAX_VALUE
            false -> itemCount
        }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ViewDescriptor<*>> =
            object : DiffUtil.ItemCallback<ViewDescriptor<*>>() {
                override fun areItemsTheSame(
                    oldConcert: ViewDescriptor<*>,
                    newConcert: ViewDescriptor<*>
                ): Boolean {
                    // Two items are the same item when they are equal.
                    return oldConcert == newConcert
                }

                override fun areContentsTheSame(
                    oldConcert: ViewDescriptor<*>,
                    newConcert: ViewDescriptor<*>
                ): Boolean {
                    // DiffUtil calls this only for pairs that are already equal, and here it then
                    // compares only their view classes.
                    return oldConcert.getViewClass() == newConcert.getViewClass()
                }
            }
    }

    /**
     * One pool shared by every nested row RecyclerView that this adapter creates.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        if (viewTypes.isEmpty()) {
            return CardAdapter.defaultIndex
        }

        val pos: Int = when (infiniteScroll) {
            true -> position % itemCount
            false -> position
        }

        // getItem returns null for a position whose page is not loaded yet.
        return viewTypes.indexOf(getItem(pos)?.getViewClass())
    }

    override fun onBindViewHolder(viewHolder: BindableViewHolder<ViewDescriptor<*>>, position: Int) {
        var pos: Int = position
        if (infiniteScroll) {
            pos = position % itemCount
        }

        // Positions without a loaded item are left unbound, and unlike CardAdapter the wrapped
        // position pos, not the raw one, is passed to bind.
        getItem(pos)?.let { presenter ->
            viewHolder.bind(presenter, pos)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<ViewDescriptor<*>> {
        if (viewType >= viewTypes.size) {
            CardAdapter.defaultIndex
            viewTypes.toString()
        }
        // The view class's constructor taking a single Context argument is called, so it must
        // accept exactly that.
        val firstConstructor = viewTypes[viewType].getConstructor(android.content.Context::class.java)
        val content = firstConstructor.newInstance(parent.context)

        val holder = when (content) {
            is BaseBindingView<*, *> -> {
                content.init()
                // Smart cast by the when branch lets the view be wrapped without an explicit cast.
                PresenterViewHolder(content)
            }

            is BaseCardView<*, *> -> {
                (content as BaseCardView<CardPresenter, ViewDataBinding>).apply {
                    init()
                }
                CardViewHolder(content as BaseCardView<CardPresenter, ViewDataBinding>)
            }

            else -> {
                // Any class that is neither a BaseBindingView nor a BaseCardView makes view holder
                // creation fail here.
                throw Exception("Class not defined")
            }
        }
        (content as? BaseRowView<*, *>)?.apply {
            setupRecycleView(
                recycledViewPool
            )
        }

        return holder as BindableViewHolder<ViewDescriptor<*>>
    }
}
