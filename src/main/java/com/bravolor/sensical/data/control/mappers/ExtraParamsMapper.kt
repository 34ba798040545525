/*
 * Carries the OIDC client id unchanged into the app config's OidcApi.ExtraParams, which
 * NetworkMetadataMapper stores under apiOidc.
 */
package com.bravolor.sensical.data.control.mappers

import app.remoteconfig.NetworkMetadata

object ExtraParamsMapper :
    (NetworkMetadata.OidcApi.ExtraParams) -> app.config.AppConfig.OidcApi.ExtraParams {
    override fun invoke(networkExtraParams: NetworkMetadata.OidcApi.ExtraParams) =
        app.config.AppConfig.OidcApi.ExtraParams(
            oidcClientId = networkExtraParams.oidcClientId,
        )
}
