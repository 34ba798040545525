/*
 * Base ConstraintLayout for views backed by data binding. init inflates the subclass's layoutId
 * into this view, attaches it, and stores the binding. setupPresenter then keeps the presenter and
 * hands it to that binding. init must run before setupPresenter, because binding is lateinit.
 */
package com.bravolor.mobile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.koin.core.component.KoinComponent

abstract class BaseBindingView<T : ViewDescriptor<*>, B : ViewDataBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    lateinit var binding: B
    var presenter: T? = null

    var position: Int = 0

    open fun init(): BaseBindingView<T, B> {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId(), this, true)
        return this
    }

    /**
     * The argument is ignored here and only matters to subclasses that override this.
     */
    open fun init(args: Any): BaseBindingView<T, B> {
        return init()
    }

    @LayoutRes
    abstract fun layoutId(): Int

    @CallSuper
    open fun setupPresenter(basePresenter: T) {
        this.presenter = basePresenter
        // Sets the presenter as the binding variable with id 15; this throws if init has not yet
        // assigned binding.
        binding.setVariable(15, presenter)
    }
}
