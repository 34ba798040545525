/*
 * Copies the playback policyKey value unchanged into the app config's PlaybackApi.Headers, for
 * NetworkMetadataMapper's apiPlaybackEndpoint.
 */
package com.bravolor.sensical.data.control.mappers

import app.remoteconfig.NetworkMetadata

object HeadersMapper :
    (NetworkMetadata.PlaybackApi.Headers) -> app.config.AppConfig.PlaybackApi.Headers {
    override fun invoke(networkHeaders: NetworkMetadata.PlaybackApi.Headers) =
        app.config.AppConfig.PlaybackApi.Headers(
            policyKey = networkHeaders.policyKey,
        )
}
