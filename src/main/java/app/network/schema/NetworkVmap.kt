/*
 * Acts as the root of a VMAP document, holding the Brightcove extension data and the list of ad
 * breaks, which is empty by default.
 */
package app.network.schema

import java.io.Serializable
import xml.XmlElement

data class NetworkVmap(
    @field:XmlElement(name = "vmap:Extensions")
    val brightcoveContent: NetworkBrightcoveContent = NetworkBrightcoveContent(),
    @field:XmlElement(name = "vmap:AdBreak")
    val addBreaks: List<NetworkAdBreak> = arrayListOf(),
): Serializable
