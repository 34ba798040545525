/*
 * Builds a lifecycle result that is flagged true for an initialize and false for any other event.
 */
package com.bravolor.mobile.layout.tiktok

import player.PlayerLifecycleEvent
import player.PlayerLifecycleResult

class PlayerLifecycleResultHandler() {
    suspend operator fun invoke(event: PlayerLifecycleEvent): PlayerLifecycleResult {
        return PlayerLifecycleResult(event is PlayerLifecycleEvent.Initialize)
    }
}
