/*
 * View holder for BaseCardView content. bind casts the descriptor to CardPresenter, records the
 * position on the view and passes the presenter to setupPresenter.
 */
package com.bravolor.mobile.ui.recycler

import android.view.View
import androidx.databinding.ViewDataBinding
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.cards.presenters.CardPresenter
import com.bravolor.mobile.ui.cards.views.BaseCardView

class CardViewHolder<T : CardPresenter>(
    private val view: BaseCardView<T, out ViewDataBinding>
) : BindableViewHolder<ViewDescriptor<*>>(view) {

    override fun bind(basePresenter: ViewDescriptor<*>, position: Int) {
        // A descriptor that is not a CardPresenter throws ClassCastException here.
        @Suppress("UNCHECKED_CAST") val presenter = basePresenter as CardPresenter
        // CardAdapter passes the raw adapter position and PagingCardAdapter the wrapped one.
        view.position = position
        view.setupPresenter(presenter as T)
    }

    override fun getContent(): View {
        return view
    }
}
