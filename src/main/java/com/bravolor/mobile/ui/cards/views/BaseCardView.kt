/*
 * This is the base for the card views: a stroked material card that inflates a data-binding layout
 * into itself and holds a typed presenter and a position. init() must run before setupPresenter(),
 * because setupPresenter() writes to the lateinit binding that init() creates. Subclasses supply
 * layoutId() and may override init, setupPresenter and onClick.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView as StrokeCardView
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.cards.presenters.CardPresenter
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter
import com.bravolor.sensical.domain.media.models.MediaEntity
import org.koin.core.component.KoinComponent as DependencyComponent
import fragments.FragmentFinder

abstract class BaseCardView<T : CardPresenter, B : ViewDataBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StrokeCardView(context, attrs, defStyleAttr), DependencyComponent, View.OnClickListener {
    var presenter: T? = null

    /**
     * This class never assigns it; subclasses read it in the avatar click and in HeroCardView's
     * toString.
     */
    var position: Int = 0

    lateinit var binding: B

    abstract fun layoutId(): Int

    interface OnCardClickListener {
        fun onCardClick(mediaEntity: MediaEntity?)
    }

    open fun init(): BaseCardView<T, B> {
        // With attachToParent set to true, the inflated layout becomes a child of this card.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId(), this, true)
        setOnClickListener(this)
        return this
    }

    /**
     * The argument is ignored, and this behaves exactly like init().
     */
    open fun init(args: Any): BaseCardView<T, B> = init()

    /**
     * A tap goes to the enclosing BaseViewModelFragment only if that fragment implements
     * OnCardClickListener and the presenter is a MediaCardPresenter; otherwise it does nothing.
     */
    override fun onClick(v: View?) {
        (v?.let { FragmentFinder.findFragmentForView<BaseViewModelFragment<*, *>>(it) } as? OnCardClickListener)?.let { listener ->
            presenter?.let {
                if (it !is MediaCardPresenter) return
                listener.onCardClick((presenter as? MediaCardPresenter)?.mediaEntity)
            }
        }
    }

    open fun setupPresenter(basePresenter: T) {
        presenter = basePresenter
        // This binds the presenter to the layout under variable id 15, so the layout's expressions
        // see the new presenter.
        binding.setVariable(15, presenter)
    }
}
