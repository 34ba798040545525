/*
 * Describes one parental-controls profile row for ParentalControlsProfileView to render, carrying
 * the user, its index and its display options.
 */
package com.bravolor.mobile.ui.rows.presenters

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.views.ParentalControlsProfileView
import app.model2.GroupUser

/**
 * Because this is a data class, equality and copy also cover the listener lambda, and lambdas
 * compare by reference.
 */
data class ParentalControlsProfilePresenter(
    val profile: GroupUser,
    val onClickListener: (GroupUser, Int) -> Unit,
    val rightText: String = "",
    val isMenu: Boolean = false,
    val profileIndex: Int
) :
    ViewDescriptor<BaseBindingView<*, *>>() {

    override fun getViewClass(): Class<out BaseBindingView<*, *>> {
        return ParentalControlsProfileView::class.java
    }
}
