/*
 * Wraps NetworkEntryMapper.mapMetadata as a function object, so it can be passed where a metadata
 * mapper is expected.
 */
package com.bravolor.sensical.data.control.mappers

import app.config.Tile
import com.bravolor.sensical.data.control.models.NetworkBaseEntry

object MetadataMapper : (NetworkBaseEntry.Metadata) -> Tile.Metadata {
    override fun invoke(networkEntryMetadata: NetworkBaseEntry.Metadata) =
        NetworkEntryMapper.mapMetadata(networkEntryMetadata)
}
