/*
 * Copies the six fields of a no-registration Blocked section into the app config type unchanged;
 * NetworkMetadataMapper uses it for contentBlockingBlocked and favoritesBlocked.
 */
package com.bravolor.sensical.data.control.mappers

import app.remoteconfig.NetworkMetadata

object BlockedMapper :
    (NetworkMetadata.NoRegistration.Blocked) -> app.config.AppConfig.NoRegistration.Blocked {
    override fun invoke(blocked: NetworkMetadata.NoRegistration.Blocked) =
        app.config.AppConfig.NoRegistration.Blocked(
            cta = blocked.cta,
            title = blocked.title,
            info1 = blocked.info1,
            info2 = blocked.info2,
            info3 = blocked.info3,
            imageUrl = blocked.imageUrl,
        )
}
