package model

import player.EffectResult

/** An intent the TikTok view model acts on. */
interface PlayerIntent

/** The TikTok view model's result type (player.PlayerResult). */
typealias PlayerResult = player.PlayerResult

/** The TikTok view model's effect type (player.PlayerEffect). */
typealias PlayerEffect = player.PlayerEffect

/** The player moved on to the next video by itself. */
typealias PlaybackEndedResult = player.PlayerStateResult

/** The player rendered its first frame, so it can be shown. */
typealias PlayerShownResult = player.PlayerEffectResult

/** A tap on a page control: drawable [resourceId] for control [kind] (LayoutEvent.type), [enabled] its new on/off state. */
data class TapResult(val resourceId: Int, val kind: Int, val enabled: Boolean) : EffectResult()
