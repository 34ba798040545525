/*
 * Describes an add-profile entry that is drawn by AddProfileView and carries a click callback
 * taking no arguments.
 */
package com.bravolor.mobile.ui.rows.presenters

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.views.AddProfileView

class AddProfilePresenter(
    val onClickListener: () -> Unit
) : ViewDescriptor<BaseBindingView<*, *>>() {
    override fun getViewClass(): Class<out BaseBindingView<*, *>> = AddProfileView::class.java
}
