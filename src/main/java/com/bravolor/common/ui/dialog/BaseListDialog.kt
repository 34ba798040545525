/*
 * Base for list-picking dialogs whose body is a TagSelectorLayout. A button selection reports the
 * item id and the button's view id to callback and then closes the dialog. Subclasses supply the
 * ids and the selection limit, and the class keeps its own view cache, which is cleared when the
 * view is destroyed.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.bravolor.common.ui.SelectionListener
import app.ui.clicks.TagSelectorLayout

abstract class BaseListDialog : BaseSensicalDialog(), TagSelectorLayout.SelectionListener {

    // Member Variables

    var selectionKey: String? = null
    var callback: SelectionListener<Any>? = null

    // SelectionListener

    final override fun onButtonSelected(button: View) {
        // getViewId may return null, and dismiss runs even when no callback is set.
        callback?.onSelectionChanged(getItemId(), getViewId(button))
        dismiss()
    }

    // Cached Views

    private val viewCache3 = mutableMapOf<Int, View?>()
    override fun findCachedViewById(id: Int): View? {
        // Only found views are stored, so an id that is not found is looked up again on each call.
        return viewCache3[id] ?: view?.findViewById<View>(id)?.also { viewCache3[id] = it }
    }

    // Layout Lifecycle Methods

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    override fun clearCachedViews() { viewCache3.clear() }

    // View Building

    final override fun createView(parent: ViewGroup): View {
        // selectionKey is read here, so it must be set before the view is created.
        return  TagSelectorLayout(requireContext(), getMaxSelections(), selectionKey).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            id = ViewCompat.generateViewId()
            setListener(this@BaseListDialog)
        }
    }

    final override fun onDismissAction() { dismiss() }
    final override fun onContentReady() { }

    // Abstract Methods

    abstract fun getViewId(v: View): Int?
    abstract fun getItemId(): Int
    abstract fun getMaxSelections(): Int

    // Companion Object

    companion object {
        val TAG = BaseListDialog::class.simpleName
    }

}
