package com.bravolor.sensical.data.control.mappers

import config.Endpoint
import remoteconfig.AppConfig

/**
 * Maps the three playback endpoints, copying each one's path and method into a new Endpoint.
 */
object ThreeEndpointsMapper :
    (AppConfig.PlaybackApi.PlaybackEndpoints) -> config.AppConfig.PlaybackApi.PlaybackEndpoints {
    override fun invoke(networkEndpoints: AppConfig.PlaybackApi.PlaybackEndpoints) =
        config.AppConfig.PlaybackApi.PlaybackEndpoints(
            getAsset = Endpoint(networkEndpoints.getAsset.path, networkEndpoints.getAsset.method),
            getPlaylist = Endpoint(networkEndpoints.getPlaylist.path, networkEndpoints.getPlaylist.method),
            search = Endpoint(networkEndpoints.search.path, networkEndpoints.search.method),
        )
}
