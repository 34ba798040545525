/*
 * Bundles the two Brightcove mapping functions given at construction, one for a single asset and
 * one for a whole response, and exposes them unchanged as read-only properties.
 */
package app.brightcove

import app.brightcove2.BrightcoveAsset
import app.brightcove2.BrightcoveResponse
import app.media.BrightcoveAssets
import com.bravolor.sensical.domain.media.models.VideoEntity

class AssetMappers(
    makeAssetMapper: (BrightcoveAsset) -> VideoEntity,
    makeAssetsMapper: (BrightcoveResponse) -> BrightcoveAssets
) {
    val assetMapper = makeAssetMapper
    val assetsMapper = makeAssetsMapper
}
