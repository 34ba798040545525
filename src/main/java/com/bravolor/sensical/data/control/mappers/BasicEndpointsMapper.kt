/*
 * Converts the four OIDC endpoint descriptions from the remote metadata into app config Endpoint
 * values, keeping each path and method as received; NetworkMetadataMapper uses it for apiOidc.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.Endpoint
import app.remoteconfig.NetworkMetadata

object BasicEndpointsMapper :
    (NetworkMetadata.OidcApi.Endpoints) -> app.config.AppConfig.OidcApi.Endpoints {
    /**
     * Each target field takes the remote entry of the same name, and a remote entry not listed
     * here is not carried over.
     */
    override fun invoke(networkEndpoints: NetworkMetadata.OidcApi.Endpoints) = app.config.AppConfig.OidcApi.Endpoints(
        approveCode = Endpoint(networkEndpoints.approveCode.path, networkEndpoints.approveCode.method),
        getDeviceCode = Endpoint(networkEndpoints.getDeviceCode.path, networkEndpoints.getDeviceCode.method),
        isCodeValidated = Endpoint(networkEndpoints.isCodeValidated.path, networkEndpoints.isCodeValidated.method),
        verifyCode = Endpoint(networkEndpoints.verifyCode.path, networkEndpoints.verifyCode.method),
    )
}
