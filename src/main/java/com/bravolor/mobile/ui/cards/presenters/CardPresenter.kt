/*
 * Base presenter that pairs a CardType with optional age settings and a size, and uses the card
 * type to pick the view class.
 */
package com.bravolor.mobile.ui.cards.presenters

import app.config.AppConfig
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.cards.CardType

open class CardPresenter(
    val cardType: CardType,
    val ageConfig: AppConfig.AgeGroupConfig.AgeConfig?,
    val height: Int = 0,
    val width: Int = 0
) : ViewDescriptor<Any>() {

    override fun getViewClass(): Class<out Any> = cardType.cardClass

}
