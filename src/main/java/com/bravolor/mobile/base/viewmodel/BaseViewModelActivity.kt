/*
 * Sets up each activity in a fixed order: it caps the font scale at 1.3, inflates the data-bound
 * layout named by the class annotation, binds the view model to it, calls onInitView and then
 * observeViewModel, and finally turns on edge-to-edge drawing.
 */
package com.bravolor.mobile.base.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import viewmodel.BaseViewModel2
import annotations.FragmentLayout as ActivityLayout
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import kotlin.reflect.KClass

@ActivityLayout(layoutId = 0)
abstract class BaseViewModelActivity<B : ViewDataBinding, ModelT : BaseViewModel2> constructor( viewModelClass: KClass<ModelT>) : AppCompatActivity() {
    open abstract fun onInitView(savedInstanceState: Bundle?)
    abstract fun observeViewModel(viewModel: ModelT)
    /** Whether the screen shows the bottom navigation (MainActivity overrides it). */
    open fun shouldShowNav(): Boolean = false
    val viewModel: ModelT
        get() = viewModelLazy.value

    /**
     * Koin resolves the view model on first access, which is the setVariable call when a layout is
     * bound, or the viewModel read before observeViewModel.
     */
    private val viewModelLazy by lazy { viewModelForClass(viewModelClass) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = resources.configuration
        // For example, a system scale of 1.5 on a density 2.0 screen becomes 1.3, so scaledDensity
        // is 2.6 instead of 3.0; scales of 1.3 or less are left unchanged.
        if (config.fontScale > 1.3){
            config.fontScale = 1.3f
            val metrics = resources.displayMetrics
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = config.fontScale * metrics.density
            baseContext.resources.updateConfiguration(config, metrics)
        }

        val layoutId: Int = javaClass.getAnnotation(ActivityLayout::class.java).layoutId
        // A layoutId of 0 skips data binding, so the subclass has to set its own content in
        // onInitView.
        if(layoutId != 0){
            val b: B =
                DataBindingUtil.setContentView(this, layoutId)
            // 17 is the binding variable id of the view model
            b.setVariable(17, viewModelLazy.value)
            b.lifecycleOwner = this
            b.executePendingBindings()
        }

        // onInitView runs after the binding exists, and observeViewModel gets the same instance
        // the layout is bound to.
        onInitView(savedInstanceState)
        observeViewModel(viewModel)

        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
