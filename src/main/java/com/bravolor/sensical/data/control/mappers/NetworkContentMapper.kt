package com.bravolor.sensical.data.control.mappers

import app.config.PagedEntries
import app.config.Pagination
import app.config.Tile
import app.remoteconfig.NetworkPagination
import com.bravolor.sensical.data.control.models.NetworkBaseEntry
import com.bravolor.sensical.data.control.models.NetworkEntries

/**
 * Passes the fixed pagination, metadata and image mappers to the injected mapper, so callers
 * supply only the entries.
 */
class NetworkContentMapper(
    private val mapper: (
        NetworkEntries<Any>,
        (NetworkPagination) -> Pagination,
        (NetworkBaseEntry.Metadata) -> Tile.Metadata,
        (List<NetworkBaseEntry.Image>) -> List<Tile.Image>
    ) -> PagedEntries<Any>
) : (NetworkEntries<Any>) -> PagedEntries<Any> {
    /**
     * PaginationMapper ignores its input and always gives a default Pagination.
     */
    override fun invoke(networkContent: NetworkEntries<Any>): PagedEntries<Any> {
        return mapper.invoke(
            networkContent,
            PaginationMapper,
            MetadataMapper,
            ImageListMapper
        )
    }
}
