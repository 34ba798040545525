/*
 * Turns a Brightcove response into BrightcoveAssets.
 */
package app.brightcove

import app.brightcove2.BrightcoveResponse
import app.media.BrightcoveAssets

object AssetsResponseMapper : (BrightcoveResponse) -> BrightcoveAssets {
    override fun invoke(brightcoveResponse: BrightcoveResponse): BrightcoveAssets {
        val videos = brightcoveResponse.videos
        // A response without videos maps to the empty default
        return if (!videos.isNullOrEmpty()) {
            // Each video goes through AssetMapper in list order, and a null description becomes an
            // empty string.
            BrightcoveAssets(
                id = brightcoveResponse.id,
                name = brightcoveResponse.name,
                description = brightcoveResponse.description ?: "",
                videos = videos.map(AssetMapper)
            )
        } else {
            BrightcoveAssets()
        }
    }
}
