/*
 * Turns a player error result into an error effect carrying the same throwable.
 */
package com.bravolor.mobile.layout.tiktok

import player.PlayerErrorEffect
import player.PlayerErrorResult

class PlayerErrorEffectHandler() {
    suspend operator fun invoke(result: PlayerErrorResult): PlayerErrorEffect {
        return PlayerErrorEffect(result.throwable)
    }
}
