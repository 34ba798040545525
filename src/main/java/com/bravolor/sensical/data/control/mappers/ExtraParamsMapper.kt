package com.bravolor.sensical.data.control.mappers

import remoteconfig.AppConfig

/**
 * Carries only oidcClientId across, passing the value through unchanged.
 */
object ExtraParamsMapper :
    (AppConfig.OidcApi.OidcExtraParams) -> config.AppConfig.OidcApi.OidcExtraParams {
    override fun invoke(networkExtraParams: AppConfig.OidcApi.OidcExtraParams) =
        config.AppConfig.OidcApi.OidcExtraParams(
            oidcClientId = networkExtraParams.oidcClientId,
        )
}
