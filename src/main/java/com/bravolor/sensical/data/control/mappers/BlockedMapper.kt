package com.bravolor.sensical.data.control.mappers

import remoteconfig.AppConfig

/**
 * Turns a BlockedInfo into a BlockedSection by copying its six fields as they are, with no checks.
 */
object BlockedMapper :
    (AppConfig.NoRegistration.BlockedInfo) -> config.AppConfig.NoRegistration.BlockedSection {
    override fun invoke(blocked: AppConfig.NoRegistration.BlockedInfo) =
        config.AppConfig.NoRegistration.BlockedSection(
            cta = blocked.cta,
            title = blocked.title,
            info1 = blocked.info1,
            info2 = blocked.info2,
            info3 = blocked.info3,
            imageUrl = blocked.imageUrl,
        )
}
