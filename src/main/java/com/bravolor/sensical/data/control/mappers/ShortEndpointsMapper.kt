/*
 * Maps the custom data API's four endpoints (create, delete, update and get) to app config
 * Endpoint values, keeping each path and method as received.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.Endpoint
import app.remoteconfig.NetworkMetadata

object ShortEndpointsMapper :
    (NetworkMetadata.CustomDataApi.Endpoints) -> app.config.AppConfig.CustomDataApi.Endpoints {
    /**
     * NetworkMetadataMapper passes customDataEndpoint.endpoints here and stores the result under
     * customDataApi, so the source and target section names differ.
     */
    override fun invoke(networkEndpoints: NetworkMetadata.CustomDataApi.Endpoints) =
        app.config.AppConfig.CustomDataApi.Endpoints(
            createCustomData = Endpoint(networkEndpoints.createCustomData.path, networkEndpoints.createCustomData.method),
            deleteCustomData = Endpoint(networkEndpoints.deleteCustomData.path, networkEndpoints.deleteCustomData.method),
            updateCustomData = Endpoint(networkEndpoints.updateCustomData.path, networkEndpoints.updateCustomData.method),
            getCustomData = Endpoint(networkEndpoints.getCustomData.path, networkEndpoints.getCustomData.method),
        )
}
