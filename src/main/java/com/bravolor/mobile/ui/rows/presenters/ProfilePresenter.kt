/*
 * Describes a selectable profile row for ProfileView, pairing a GroupUser with its selection flag
 * and a click callback that receives that user.
 */
package com.bravolor.mobile.ui.rows.presenters

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.views.ProfileView
import app.model2.GroupUser

class ProfilePresenter(
    val profile: GroupUser,
    val onClickListener: (GroupUser) -> Unit,
    val isSelected: Boolean = false
) : ViewDescriptor<BaseBindingView<*, *>>() {

    override fun getViewClass(): Class<out BaseBindingView<*, *>> {
        return ProfileView::class.java
    }
}
