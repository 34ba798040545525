/*
 * Describes a child profile card that carries a GroupUser and adapter configuration and always
 * maps to KidsProfileCardView, without going through CardType.
 */
package com.bravolor.mobile.ui.cards.presenters

import app.model2.GroupUser
import app.rendaria.RendaRiaAdapterConfig
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.cards.views.KidsProfileCardView

class KidsProfilePresenter(
    val kidProfile: GroupUser,
    val adapterConfig: RendaRiaAdapterConfig
) : ViewDescriptor<BaseBindingView<*, *>>() {
    override fun getViewClass(): Class<out BaseBindingView<*, *>> = KidsProfileCardView::class.java
}
