/*
 * Models one ad break as a chain of nested data classes, each wrapping the single child element
 * its annotation names, from vmap:AdSource down through VAST, Ad, InLine, Creatives and Creative
 * to the Linear duration. Every field has a default, so each class can be built with no arguments,
 * and an absent value stays an empty string or empty object, not null. Every level implements
 * Serializable, because Java serialization of the outer object fails if any field's type reachable
 * from it is not serializable.
 */
package app.network.schema

import java.io.Serializable
import xml.XmlAttribute
import xml.XmlElement

/**
 * The breakType, breakId and timeOffset attributes are kept as raw strings, and nothing here
 * parses them.
 */
data class NetworkAdBreak(
    @field:XmlAttribute(name = "breakType")
    val breakType: String = "",
    @field:XmlAttribute(name = "breakId")
    val breakId: String = "",
    @field:XmlAttribute(name = "timeOffset")
    val timeOffset: String = "",
    @field:XmlElement(name = "vmap:AdSource")
    val adSource: NetworkAdSource = NetworkAdSource(),
    ): Serializable {

    data class NetworkAdSource(
        @field:XmlElement(name = "vmap:VASTData")
        val vastData: NetworkVastData = NetworkVastData(),
    ): Serializable {

        data class NetworkVastData(
            @field:XmlElement(name = "VAST")
            val vast: NetworkVast = NetworkVast(),
        ): Serializable {

            data class NetworkVast(
                @field:XmlElement(name = "Ad")
                val ad: NetworkAd = NetworkAd(),
            ): Serializable {

                data class NetworkAd(
                    @field:XmlElement(name = "InLine")
                    val inline: NetworkInline = NetworkInline(),
                ): Serializable {

                    data class NetworkInline(
                        @field:XmlElement(name = "Creatives")
                        val creatives: NetworkCreatives = NetworkCreatives(),
                    ): Serializable {

                        /**
                         * Creatives holds one Creative field rather than a list, so this model
                         * keeps only a single creative per break.
                         */
                        data class NetworkCreatives(
                            @field:XmlElement(name = "Creative")
                            val creative: NetworkCreative = NetworkCreative(),
                        ): Serializable {

                            data class NetworkCreative(
                                @field:XmlElement(name = "Linear")
                                val linear: NetworkLinear = NetworkLinear(),
                            ): Serializable {

                                /**
                                 * The duration stays the element's text as a String, and is empty
                                 * when it is absent.
                                 */
                                data class NetworkLinear(
                                    @field:XmlElement(name = "Duration")
                                    val duration: String = "",
                                ): Serializable
                            }
                        }
                    }
                }
            }
        }
    }
}
