/*
 * Builds an AssetsConfig from a network collection item, holding the app logo and the three
 * age-band avatar badges.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.AssetsConfig
import app.remoteconfig.NetworkCollectionItem

object CollectionItemMapper : (NetworkCollectionItem) -> AssetsConfig {
    /**
     * The arguments are positional, so their order must match the AssetsConfig constructor.
     */
    override fun invoke(collectionItem: NetworkCollectionItem) =
        AssetsConfig(
            collectionItem.appLogo,
            collectionItem.avatarBadge2To4,
            collectionItem.avatarBadge5To7,
            collectionItem.avatarBadge8To10
        )
}
