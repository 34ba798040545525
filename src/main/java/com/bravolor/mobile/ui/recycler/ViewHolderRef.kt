package com.bravolor.mobile.ui.recycler

import android.view.View
import com.bravolor.mobile.ui.ViewDescriptor
import java.lang.ref.WeakReference

/**
 * A weak reference to a view holder paired with an id; equality uses both.
 *
 * @property id - id of the view holder
 * @property reference - the actual reference to the view holder
 */
internal data class ViewHolderRef<T : View>(
    val id: Int,
    val reference: WeakReference<BindableViewHolder<ViewDescriptor<*>>>
)
