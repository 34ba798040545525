/*
 * Maps each kind of card to the view class that renders it, so a presenter can ask its CardType
 * which BaseCardView subclass to build. Fixed kinds are singletons. Tile kinds are data classes
 * carrying a CardConfiguration, so two tile types are equal only when their configurations are
 * equal.
 */
package com.bravolor.mobile.ui.cards

import com.bravolor.mobile.ui.cards.views.AvatarCardView
import com.bravolor.mobile.ui.cards.views.BaseCardView
import com.bravolor.mobile.ui.cards.views.BlockedShowView
import com.bravolor.mobile.ui.cards.views.BlockedTileCardView
import com.bravolor.mobile.ui.cards.views.EmptyCardView
import com.bravolor.mobile.ui.cards.views.HeroCardView
import com.bravolor.mobile.ui.cards.views.MoreCardView
import com.bravolor.mobile.ui.cards.views.ShowCardView
import com.bravolor.mobile.ui.cards.views.StickerCardView
import com.bravolor.mobile.ui.cards.views.TileCardView
import java.io.Serializable

/**
 * This a list of possible view types, each naming the card view class that displays it.
 */
sealed class CardType(val cardClass: Class<out BaseCardView<*, *>>) : Serializable {

    /**
     * readResolve hands back the existing object after Java deserialization, so a restored type is
     * the same instance and identity checks and when branches still match.
     */
    object HeroCard : CardType(HeroCardView::class.java) { private fun readResolve(): Any = HeroCard }
    object StickerCard : CardType(StickerCardView::class.java) { private fun readResolve(): Any = StickerCard }
    object ShowCard : CardType(ShowCardView::class.java) { private fun readResolve(): Any = ShowCard }
    object MoreCard : CardType(MoreCardView::class.java) { private fun readResolve(): Any = MoreCard }
    object EmptyCard : CardType(EmptyCardView::class.java) { private fun readResolve(): Any = EmptyCard }
    object AvatarCard: CardType(AvatarCardView::class.java) { private fun readResolve(): Any = AvatarCard }
    object BlockedShowCardView: CardType(BlockedShowView::class.java) { private fun readResolve(): Any = BlockedShowCardView }

    /**
     * Tile and blocked-tile cards vary by size, so they carry their configuration.
     */
    data class TileCard(val configuration: CardConfiguration) :
        CardType(TileCardView::class.java)
    data class BlockedTileCard(val configuration: CardConfiguration) :
        CardType(BlockedTileCardView::class.java)

}
