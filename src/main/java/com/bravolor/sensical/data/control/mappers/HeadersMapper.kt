package com.bravolor.sensical.data.control.mappers

import remoteconfig.AppConfig

/**
 * Copies policyKey unchanged; it is the only playback header carried over.
 */
object HeadersMapper :
    (AppConfig.PlaybackApi.PlaybackHeaders) -> config.AppConfig.PlaybackApi.PlaybackHeaders {
    override fun invoke(networkHeaders: AppConfig.PlaybackApi.PlaybackHeaders) =
        config.AppConfig.PlaybackApi.PlaybackHeaders(
            policyKey = networkHeaders.policyKey,
        )
}
