/*
 * Describes a profile avatar drawn by AvatarProfileView. The click callback receives the
 * GroupUser, and the entry is unselected unless isSelected is passed as true.
 */
package com.bravolor.mobile.ui.rows.presenters

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.views.AvatarProfileView
import app.model2.GroupUser

class AvatarProfilePresenter(
    val profile: GroupUser,
    val onClickListener: (GroupUser) -> Unit,
    val isSelected: Boolean = false
) : ViewDescriptor<BaseBindingView<*, *>>() {
    override fun getViewClass(): Class<out BaseBindingView<*, *>> = AvatarProfileView::class.java
}
