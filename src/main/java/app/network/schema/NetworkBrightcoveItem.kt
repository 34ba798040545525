/*
 * Holds the media item's URI, content type and payload length as attribute strings, each empty by
 * default, with no numeric conversion.
 */
package app.network.schema

import java.io.Serializable
import xml.XmlAttribute

data class NetworkBrightcoveItem(
    @field:XmlAttribute(name = "contenturi")
    val src: String = "",
    @field:XmlAttribute(name = "contenttype")
    val contentType: String = "",
    @field:XmlAttribute(name = "payloadlength")
    val payloadLength: String = "",
): Serializable
