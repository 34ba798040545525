package com.bravolor.sensical.data.control.mappers

import config.Endpoint
import remoteconfig.AppConfig

/**
 * Maps the create, delete, update and get endpoints for child custom data.
 */
object ShortEndpointsMapper :
    (AppConfig.CustomDataApi.CustomDataEndpoints) -> config.AppConfig.CustomDataApi.CustomDataEndpoints {
    /**
     * Each source endpoint is reduced to its path and method in a new Endpoint.
     */
    override fun invoke(networkEndpoints: AppConfig.CustomDataApi.CustomDataEndpoints) =
        config.AppConfig.CustomDataApi.CustomDataEndpoints(
            createChildCustomData = Endpoint(networkEndpoints.createChildCustomData.path, networkEndpoints.createChildCustomData.method),
            deleteChildCustomData = Endpoint(networkEndpoints.deleteChildCustomData.path, networkEndpoints.deleteChildCustomData.method),
            updateChildCustomData = Endpoint(networkEndpoints.updateChildCustomData.path, networkEndpoints.updateChildCustomData.method),
            getChildCustomData = Endpoint(networkEndpoints.getChildCustomData.path, networkEndpoints.getChildCustomData.method),
        )
}
