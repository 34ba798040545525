/*
 * Describes one time-limit option row for TimeLimitView, with its display text, its numeric value
 * and a click callback.
 */
package com.bravolor.mobile.ui.rows.presenters

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.views.TimeLimitView

class TimeLimitPresenter(
    val timeLimitText: String,
    val timeLimitValue: Long,
    var isSelected: Boolean,
    val onClickListener: (Long, Int) -> Unit

) :
    ViewDescriptor<BaseBindingView<*, *>>() {

    override fun getViewClass(): Class<out BaseBindingView<*, *>> {
        return TimeLimitView::class.java
    }
}
