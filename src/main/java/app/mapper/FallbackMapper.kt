/*
 * Copies a parsed VMAP document field by field into the app's VMap: the Brightcove content item,
 * its thumbnail and caption URL, and one AdBreak for each entry of addBreaks, in the same order.
 */
package app.mapper

import app.epg.VMap
import app.network.schema.NetworkVmap

/** Maps a VMAP document (NetworkVmap) to VMap: the Brightcove extension and the ad breaks with their durations. */
object FallbackMapper : (NetworkVmap) -> VMap {
    override fun invoke(networkVmap: NetworkVmap): VMap = VMap(
        brightcoveContent = VMap.BrightcoveContent(
            item = VMap.BrightcoveContent.BrightcoveItem(
                src = networkVmap.brightcoveContent.item.src,
                contentType = networkVmap.brightcoveContent.item.contentType,
                payloadLength = networkVmap.brightcoveContent.item.payloadLength
            ),
            thumbnail = VMap.BrightcoveContent.Thumbnail(networkVmap.brightcoveContent.thumbnail),
            caption = VMap.BrightcoveContent.Caption(src = networkVmap.brightcoveContent.captionURL)
        ),
        adBreak = networkVmap.addBreaks.map {
            // The duration comes from the linear creative reached through adSource, vastData,
            // vast, ad, inline and creatives; breakType, breakId and timeOffset are copied as
            // parsed.
            VMap.AdBreak(
                breakType = it.breakType,
                breakId = it.breakId,
                timeOffset = it.timeOffset,
                duration = it.adSource.vastData.vast.ad.inline.creatives.creative.linear.duration
            )
        }
    )
}
