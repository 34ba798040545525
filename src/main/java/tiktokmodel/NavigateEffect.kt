package tiktokmodel

import player.PlayerEffect

/** Effect that reopens the TikTok feed through its deep link. */
object NavigateEffect : PlayerEffect()
