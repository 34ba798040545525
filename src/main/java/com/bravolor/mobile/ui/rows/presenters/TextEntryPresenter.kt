/*
 * Describes a text row for TextEntryView: a description, a Type tag that defaults to BENEFITS, and
 * a click callback that defaults to a no-op.
 */
package com.bravolor.mobile.ui.rows.presenters

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.views.TextEntryView

class TextEntryPresenter(
    val type: Type = Type.BENEFITS,
    val description: String = "",
    val onClickListener: () -> Unit = {}
) : ViewDescriptor<BaseBindingView<*, *>>() {

    override fun getViewClass(): Class<out BaseBindingView<*, *>> {
        return TextEntryView::class.java
    }

    enum class Type {
        BENEFITS,
        TOPICS
    }
}
