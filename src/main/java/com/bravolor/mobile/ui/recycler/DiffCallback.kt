/*
 * Diff rules for CardAdapter, where both the identity check and the content check use equals, so
 * an item counts as unchanged only when it equals its old counterpart.
 */
package com.bravolor.mobile.ui.recycler

import androidx.recyclerview.widget.DiffUtil
import com.bravolor.mobile.ui.ViewDescriptor

class DiffCallback : DiffUtil.ItemCallback<ViewDescriptor<*>>() {

    override fun areItemsTheSame(
        oldItem: ViewDescriptor<*>,
        newItem: ViewDescriptor<*>
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: ViewDescriptor<*>,
        newItem: ViewDescriptor<*>
    ): Boolean {
        return oldItem == newItem
    }
}
