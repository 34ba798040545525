package app.mapper

import app.epg.Epg
import app.epg.VMap
import app.network.schema.NetworkEpg
import app.network.schema.NetworkVmap

/** The XML mappers (EPG and VMAP) that XmlApiDataSource uses (also imported as mapper.XmlMapperFacade). */
class MapperAggregator(
    val epgMapper: (NetworkEpg) -> Epg,
    val vmapMapper: (NetworkVmap) -> VMap
)
