/*
 * Copies the event, video and position of a PlayerTap into a new PlayerTapEffect, field for field.
 */
package com.bravolor.mobile.layout.tiktok

import player.PlayerTap
import player.PlayerTapEffect

object TappedPlayerEffectMapper {

    fun map(tap: PlayerTap) =
        PlayerTapEffect(
            event = tap.event,
            video = tap.video,
            position = tap.position,
        )
}
