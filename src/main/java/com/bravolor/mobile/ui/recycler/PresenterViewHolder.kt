/*
 * Binds a descriptor to the BaseBindingView it wraps and returns that same view as the holder's
 * content.
 */
package com.bravolor.mobile.ui.recycler

import android.view.View
import androidx.databinding.ViewDataBinding
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor

class PresenterViewHolder<T : ViewDescriptor<*>>(private val view: BaseBindingView<T, out ViewDataBinding>) : BindableViewHolder<T>(view) {
    override fun bind(basePresenter: T, position: Int) {
        // The position is assigned first, so it is already on the view when setupPresenter runs.
        view.position = position
        view.setupPresenter(basePresenter)
    }

    override fun getContent(): View = view
}
