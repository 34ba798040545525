/*
 * Presents a learning tile for one show, always rendered by LearningTileCardView whatever view
 * class its card type names.
 */
package com.bravolor.mobile.ui.cards.presenters

import app.config.AppConfig
import com.bravolor.mobile.ui.cards.CardType
import com.bravolor.mobile.ui.cards.views.LearningTileCardView

class LearningMediaCardPresenter(
    cardType: CardType,
    val showTitle: String,
    val imageUrl: String,
    val showId: Long,
    ageConfig: AppConfig.AgeGroupConfig.AgeConfig = AppConfig.AgeGroupConfig.AgeConfig(),
    height: Int = 0,
    width: Int = 0
): CardPresenter(
    cardType,
    ageConfig,
    height,
    width
){
    override fun getViewClass(): Class<out Any> = LearningTileCardView::class.java


    /**
     * Equality ignores show title, image and id, so two presenters match when card type, height
     * and width match.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is LearningMediaCardPresenter){
            return false
        }
        return cardType == other.cardType && height == other.height && width == other.width
    }

    /**
     * Combines the same three fields as equals, so for a type hash h, height 2 and width 3 the
     * result is 961h + 65.
     */
    override fun hashCode(): Int {
        var hash = cardType.hashCode()
        hash = 31 * hash + height
        hash = 31 * hash + width
        return hash
    }
}
