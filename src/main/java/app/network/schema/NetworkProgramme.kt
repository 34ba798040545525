/*
 * Holds one programme's start and stop attributes and its title and sub-title elements, all as
 * unparsed strings that default to empty.
 */
package app.network.schema

import java.io.Serializable
import xml.XmlAttribute
import xml.XmlElement

data class NetworkProgramme(
    @field:XmlAttribute(name = "start")
    val start: String = "",
    @field:XmlAttribute(name = "stop")
    val stop: String = "",
    @field:XmlElement(name = "title")
    val title: String = "",
    @field:XmlElement(name = "sub-title")
    val subTitle: String = "",
): Serializable
