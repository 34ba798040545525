/*
 * Groups the bc: extension data, namely the media item plus caption and thumbnail URLs, all of
 * which default to empty.
 */
package app.network.schema

import java.io.Serializable
import xml.XmlElement

data class NetworkBrightcoveContent(
    @field:XmlElement(name = "bc:Brightcove")
    val item: NetworkBrightcoveItem = NetworkBrightcoveItem(),
    @field:XmlElement(name = "bc:timedTextURL")
    val captionURL: String = "",
    @field:XmlElement(name = "bc:thumbnailURL")
    val thumbnail: String = "",
): Serializable
