package app.mapper

import app.epg.Epg
import app.epg.Programme
import app.network.schema.NetworkEpg

/** Maps the XMLTV guide (NetworkEpg) to Epg, programme by programme in document order. */
object DefaultMapper : (NetworkEpg) -> Epg {
    override fun invoke(networkEpg: NetworkEpg): Epg = Epg(
        date = networkEpg.date,
        programme = networkEpg.programme.map { Programme(it.start, it.stop, it.title, it.subTitle) }
    )
}
