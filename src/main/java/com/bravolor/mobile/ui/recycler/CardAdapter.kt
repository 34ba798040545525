/*
 * ListAdapter that turns ViewDescriptor items into views by reflecting on the view classes listed
 * in viewTypes, and can optionally repeat the list endlessly. Each item's getViewClass() picks a
 * view type index; onCreateViewHolder builds that class from a Context and wraps it in a
 * PresenterViewHolder or CardViewHolder, and onBindViewHolder maps the adapter position back into
 * the real list. Row views that hold a nested RecyclerView share one RecycledViewPool. Their
 * scroll states are kept by layout position in savedStates, saved on recycle and before every list
 * replacement, and restored on bind.
 */
package com.bravolor.mobile.ui.recycler

import adapters.RealItemCountProvider
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.cards.presenters.CardPresenter
import com.bravolor.mobile.ui.cards.views.BaseCardView
import com.bravolor.mobile.ui.rows.views.BaseRowView
import androidx.databinding.ViewDataBinding
import java.lang.ref.WeakReference

@Suppress("CyclomaticComplexMethod")
class CardAdapter<T : View>(private val viewTypes: List<Class<*>>) :
    ListAdapter<ViewDescriptor<*>, BindableViewHolder<ViewDescriptor<*>>>(DiffCallback()), RealItemCountProvider {

    /**
     * When true, getItemCount reports Integer.MAX_VALUE and positions wrap with modulo, so the
     * list repeats; getRealItemCount still returns the true size.
     */
    var infiniteScroll: Boolean = false

    override fun getRealItemCount(): Int = currentList.size
    override fun getItemCount(): Int =
        when (infiniteScroll) {
            true -> Integer.MAX_VALUE
            false -> currentList.size
        }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Nested layout manager states keyed by layout position; null is stored when a row has no
     * layout manager.
     */
    private val savedStates = HashMap<Int, Parcelable?>()
    /**
     * Rows currently bound, keyed by holder hashCode, each holding its layout position and a weak
     * reference, so this map does not keep holders alive.
     */
    private val visibleViews = HashMap<Int, ViewHolderRef<T>>()
    /**
     * One pool shared by every nested row RecyclerView, so rows reuse each other's child views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        if (viewTypes.isEmpty()) {
            return defaultIndex
        }
        // An empty list yields defaultIndex. Otherwise the view class of the item at the wrapped
        // position is looked up, and a class missing from viewTypes gives -1.
        return when (getRealItemCount() == 0) {
            false -> {
                val pos: Int = when (infiniteScroll) {
                    // For example, with 5 items position 12 maps to item 2.
                    true -> position % getRealItemCount()
                    false -> position
                }

                viewTypes.indexOf(getItem(pos).getViewClass())
            }

            true -> defaultIndex
        }
    }

    override fun onBindViewHolder(viewHolder: BindableViewHolder<ViewDescriptor<*>>, position: Int) {
        when (getRealItemCount() == 0) {
            false -> {
                var pos: Int = position
                if (infiniteScroll) {
                    pos = position % getRealItemCount()
                }
                getItem(pos).let {
                    viewHolder.bind(it, position)
                }
            }
            // With an empty list nothing is bound, but the row state handling below still runs.
            true -> {}
        }
        (viewHolder.getContent() as? BaseRowView<*, *>)?.let { recycleView ->
            recycleView.layoutManager?.let {
                // States follow layout positions, not items, so in infinite mode each repetition
                // of an item has its own entry. Without a saved state the row scrolls to 0, so a
                // reused view does not keep another row's offset.
                val stateIndex = viewHolder.layoutPosition
                savedStates[stateIndex]?.let { state -> it.onRestoreInstanceState(state) } ?: run { it.scrollToPosition(0) }
            }
            visibleViews[viewHolder.hashCode()] = ViewHolderRef(viewHolder.layoutPosition, WeakReference(viewHolder))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<ViewDescriptor<*>> {
        if (viewType >= viewTypes.size) {
            viewTypes.toString()
        }
        // The view class's constructor taking a single Context argument is called, so it must
        // accept exactly that.
        val firstConstructor = viewTypes[viewType].getConstructor(android.content.Context::class.java)
        val content = firstConstructor.newInstance(parent.context)

       val holder = when (content) {
            is BaseBindingView<*, *> -> {
                // The view is initialized before it is wrapped, so it is set up before its first
                // bind.
                content.init()
                PresenterViewHolder(content as BaseBindingView<ViewDescriptor<*>, ViewDataBinding>)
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
        (content as? BaseRowView<*, *>)?.setupRecycleView(recycledViewPool)
        return holder as BindableViewHolder<ViewDescriptor<*>>
    }

    override fun onViewRecycled(holder: BindableViewHolder<ViewDescriptor<*>>) {
        (holder.getContent() as? BaseRowView<*, *>)?.let { recycleView ->
            val stateIndex = holder.layoutPosition
            val manager = recycleView.layoutManager
            // Stores the nested row's scroll state under its position before the holder is reused,
            // and drops the holder from visibleViews since it no longer shows that row.
            savedStates[stateIndex] = manager?.onSaveInstanceState()
            visibleViews.remove(holder.hashCode())
        }
    }

    /**
     * Captures the states of rows that are still bound, because onViewRecycled never ran for them;
     * holders already garbage collected are skipped. The map is then cleared, and onBindViewHolder
     * refills it.
     */
    fun saveVisibleStates() {
        visibleViews.values.forEach { ref ->
            ref.reference.get()?.let { holder ->
                val stateIndex = ref.id
                val manager = (holder.getContent() as? BaseRowView<*, *>)?.layoutManager
                savedStates[stateIndex] = manager?.onSaveInstanceState()
            }
        }
        visibleViews.clear()
    }

    fun replaceItems(items: List<ViewDescriptor<*>>?) {
        // States are saved before submitting, so rows keep their scroll offsets when the new list
        // rebinds them at the same positions; toList copies the list, so later changes to the
        // caller's list do not reach the diff.
        saveVisibleStates()
        submitList(items?.toList(), null)
    }

    /**
     * Same as replaceItems, with the runnable passed to submitList to run once the new list is
     * committed.
     */
    fun replaceItemsThen(items: List<ViewDescriptor<*>>?, runnable: Runnable?) {
        saveVisibleStates()
        submitList(items?.toList(), runnable)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Once the adapter is detached all state is dropped, so on a later attach every row starts
        // at position 0.
        savedStates.clear()
        visibleViews.clear()
    }
}
