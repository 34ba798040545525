/*
 * Maps the playback API's asset, playlist and search endpoints to app config Endpoint values,
 * copying each path and method unchanged.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.Endpoint
import app.remoteconfig.NetworkMetadata

object ThreeEndpointsMapper :
    (NetworkMetadata.PlaybackApi.Endpoints) -> app.config.AppConfig.PlaybackApi.Endpoints {
    /**
     * Called once per NetworkMetadataMapper run to fill apiPlaybackEndpoint.endpoints.
     */
    override fun invoke(networkEndpoints: NetworkMetadata.PlaybackApi.Endpoints) =
        app.config.AppConfig.PlaybackApi.Endpoints(
            getAsset = Endpoint(networkEndpoints.getAsset.path, networkEndpoints.getAsset.method),
            getPlaylist = Endpoint(networkEndpoints.getPlaylist.path, networkEndpoints.getPlaylist.method),
            search = Endpoint(networkEndpoints.search.path, networkEndpoints.search.method),
        )
}
