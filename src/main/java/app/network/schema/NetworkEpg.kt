/*
 * Holds a guide's date attribute and its repeated programme elements as a list, which is empty by
 * default.
 */
package app.network.schema

import java.io.Serializable
import xml.XmlAttribute
import xml.XmlElement

data class NetworkEpg(
    @field:XmlAttribute(name = "date")
    val date: String = "",
    @field:XmlElement(name = "programme")
    val programme: List<NetworkProgramme> = arrayListOf(),
): Serializable
