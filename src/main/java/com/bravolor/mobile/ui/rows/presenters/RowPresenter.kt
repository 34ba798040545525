/*
 * Describes a row whose view class comes from its RowType and which holds the child descriptors
 * shown inside it; updatePresenters fills that list and setDynamicAdapter pushes it into a
 * CardAdapter.
 */
package com.bravolor.mobile.ui.rows.presenters

import android.view.View
import app.config.AppConfig
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.RowType

open class RowPresenter(
    val rowType: RowType,
    val ageConfig: AppConfig.AgeGroupConfig.AgeConfig = AppConfig.AgeGroupConfig.AgeConfig(),
    open val listPresenters: MutableList<ViewDescriptor<*>> = mutableListOf(),
    open val clickListener: View.OnClickListener? = null
) : ViewDescriptor<BaseBindingView<*, *>>() {

    override fun getViewClass(): Class<out BaseBindingView<*, *>> = rowType.rowClass

    fun isAdapterEmpty(): Boolean = listPresenters.isEmpty()

    /**
     * Does nothing when the adapter is null.
     */
    fun setDynamicAdapter(cardAdapter: CardAdapter<*>?) {
        cardAdapter?.replaceItems(this.listPresenters)
    }

    /**
     * Clears and refills the list in place, so any holder of the same list sees the change.
     */
    open fun updatePresenters(presenters: List<ViewDescriptor<*>>) {
        listPresenters.clear()
        listPresenters.addAll(presenters)
    }
}
