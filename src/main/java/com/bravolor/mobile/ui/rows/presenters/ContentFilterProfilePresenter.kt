/*
 * Describes a profile entry drawn by ContentFilterProfileView. Its click callback receives that
 * profile's GroupUser, and it carries no selection state.
 */
package com.bravolor.mobile.ui.rows.presenters

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.views.ContentFilterProfileView
import app.model2.GroupUser

class ContentFilterProfilePresenter(
    val profile: GroupUser,
    val onClickListener: (GroupUser) -> Unit
) : ViewDescriptor<BaseBindingView<*, *>>() {
    override fun getViewClass(): Class<out BaseBindingView<*, *>> = ContentFilterProfileView::class.java
}
