/*
 * Presents a card for a content shelf. It holds the shelf and a corner radius, passes type, size
 * and age config to the base presenter, and renders with the card type's view class.
 */
package com.bravolor.mobile.ui.cards.presenters

import app.domain.catalog.ContentShelf
import com.bravolor.mobile.ui.cards.CardType
import app.config.AppConfig

/**
 * The presenter for the more cards.
 */
class MoreCardPresenter(
    cardType: CardType,
    val entity: ContentShelf,
    ageConfig: AppConfig.AgeGroupConfig.AgeConfig = AppConfig.AgeGroupConfig.AgeConfig(),
    height: Int = 0,
    width: Int = 0,
    val cornerRadius: Int = 0
) : CardPresenter(
    cardType = cardType,
    height = height,
    width = width,
    ageConfig = ageConfig
) {

    override fun getViewClass() = cardType.cardClass
}
