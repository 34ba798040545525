/*
 * Describes an avatar card, with an image URL and a selection flag, sized from a CardConfiguration
 * and with no age configuration.
 */
package com.bravolor.mobile.ui.cards.presenters

import com.bravolor.mobile.ui.cards.CardConfiguration
import com.bravolor.mobile.ui.cards.CardType
import com.bravolor.mobile.ui.cards.views.AvatarCardView
import com.bravolor.mobile.ui.cards.views.BaseCardView

/**
 * Height and width are copied once at construction, so reassigning cardConfiguration later does
 * not change them.
 */
class AvatarCardPresenter(
    val imageUrl: String,
    var isSelected: Boolean = false,
    var cardConfiguration: CardConfiguration
) : CardPresenter(
    CardType.AvatarCard,
    ageConfig = null,
    height = cardConfiguration.height,
    width = cardConfiguration.width
){
    override fun getViewClass(): Class<out BaseCardView<*, *>> = AvatarCardView::class.java
}
