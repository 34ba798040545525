package com.bravolor.sensical.data.control.mappers

import config.Endpoint
import remoteconfig.AppConfig

/**
 * Maps the four OIDC endpoints the same way as the identity mapper.
 */
object BasicEndpointsMapper :
    (AppConfig.OidcApi.OidcEndpoints) -> config.AppConfig.OidcApi.OidcEndpoints {
    /**
     * Only path and method reach each new Endpoint; nothing is checked or defaulted.
     */
    override fun invoke(networkEndpoints: AppConfig.OidcApi.OidcEndpoints) = config.AppConfig.OidcApi.OidcEndpoints(
        approveCode = Endpoint(networkEndpoints.approveCode.path, networkEndpoints.approveCode.method),
        getDeviceCode = Endpoint(networkEndpoints.getDeviceCode.path, networkEndpoints.getDeviceCode.method),
        isCodeValidated = Endpoint(networkEndpoints.isCodeValidated.path, networkEndpoints.isCodeValidated.method),
        verifyCode = Endpoint(networkEndpoints.verifyCode.path, networkEndpoints.verifyCode.method),
    )
}
